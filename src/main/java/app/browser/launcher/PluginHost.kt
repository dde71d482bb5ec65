package app.browser.launcher

import android.content.Context
import android.content.Intent

/**
 * The launcher plugin: starts and receives the app's pages for it (from the background too), in
 * the app's place. [LauncherFacade] hands its calls to the plugin when one is registered.
 */
interface PluginHost {

    fun getVersion(): String

    fun getTag(): String

    fun getProvider(): Provider

    fun initialize()

    fun prepare(context: Context)

    fun handleStart(context: Context, intent: Intent)

    fun handleReceive(context: Context, intent: Intent)

    val isEnabled: Boolean

    /** Lets the plugin run (the user consented). */
    fun release()

    fun addListener(listener: ValueMap)

    fun removeListener(listener: ValueMap)
}

/** Who provides the plugin. */
enum class Provider {
    DEFAULT,
}

/** Told the plugin's values when they change. */
fun interface ValueMap {
    fun onValues(values: Map<String, String>)
}
