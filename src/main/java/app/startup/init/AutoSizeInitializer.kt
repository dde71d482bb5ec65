/*
 * Runs as an androidx.startup initializer. It stores the startup context in a companion field for
 * static access and installs a ScreenAdaptListener on the global AutoSizeConfig singleton. It then
 * passes any loadable activity classes to the external adapt manager. It declares no dependencies.
 */
package app.startup.init

import androidx.startup.Initializer
import android.annotation.SuppressLint
import android.content.Context
import app.core.ScreenAdaptListener
import me.jessyan.autosize.AutoSizeConfig

class AutoSizeInitializer : Initializer<Boolean> {

    companion object {
        /**
         * Set in create; reading it before create has run throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun create(context: Context): Boolean {
        appContext = context
        AutoSizeConfig.getInstance()
            .setOnAdaptListener(ScreenAdaptListener())
        // Activities excluded from AutoSize adaptation; names that fail to load are skipped
        val classList = listOf<String>().map {
            try {
                Class.forName(it)
            } catch (e: Exception) {
                null
            }
        }
        classList.forEach {
            if (it != null) {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        }


        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

}
