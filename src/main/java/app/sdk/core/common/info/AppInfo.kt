package app.sdk.core.common.info

import app.di.AppGraph

/** Facts about the installed app. */
object AppInfo {

    /** The app's name as the launcher shows it. */
    @JvmStatic
    fun getAppName(): String {
        val app = AppGraph.baseAppComponent.application()
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }
}
