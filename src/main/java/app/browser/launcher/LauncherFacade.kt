/*
 * Forwards each PluginHost call to a host that it fetches from AdConfig under a decoded key. The
 * key is read again on every access. With no host, getters return empty strings, Provider.DEFAULT
 * or false, and void calls do nothing. In that case the two intent handlers start the intent
 * themselves.
 */
package app.browser.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.browser.AdConfig
import app.util.codec.StringDecoder

object LauncherFacade : PluginHost {

    /** The facade under the name its callers give it. */
    @JvmStatic
    val instance: LauncherFacade
        get() = this

    // Looked up on every call, so a host registered later is picked up
    val delegate: PluginHost?
        get() {
            // A stored value that is neither null nor a PluginHost makes this cast throw
            // ClassCastException.
            return AdConfig.get(StringDecoder.decode(byteArrayOf(), 187)) as PluginHost?
        }

    override fun getVersion(): String {
        return delegate?.getVersion().orEmpty()
    }

    override fun getTag(): String {
        return delegate?.getTag().orEmpty()
    }

    override fun getProvider(): Provider {
        return delegate?.getProvider() ?: Provider.DEFAULT
    }

    override fun initialize() {
        delegate?.initialize()
    }

    override fun prepare(context: Context) {
        delegate?.prepare(context)
    }

    override fun handleStart(context: Context, intent: Intent) {
        // The elvis branch runs only when delegate is null, because a present delegate's call
        // yields Unit, not null.
        delegate?.handleStart(context, intent)
            ?: context.apply {
                if (this !is Activity) {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, and this assignment replaces any flags the intent
                    // already carried.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.startActivity(intent)
    }

    override fun handleReceive(context: Context, intent: Intent) {
        // Same fallback as handleStart: with no host, the intent is launched as an activity.
        delegate?.handleReceive(context, intent)
            ?: context.apply {
                if (this !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.startActivity(intent)
    }

    override val isEnabled: Boolean
        get() = delegate?.isEnabled ?: false

    override fun release() {
        delegate?.release()
    }

    override fun addListener(listener: ValueMap) {
        delegate?.addListener(listener)
    }

    override fun removeListener(listener: ValueMap) {
        delegate?.removeListener(listener)
    }
}
