package app.browser.launcher

import app.browser.launcher.callback.FlagCallback
import app.browser.launcher.callback.ResultCallback
import app.common.core.api.options.AppOptions

/** The app's options and name as its delegate set them, and the callbacks the start modules install. */
class CacheStore private constructor() {
    var options: AppOptions? = null
    var name: String = ""
    var mode: ResultCallback? = null
    var factory: FlagCallback? = null

    companion object {
        private val store by lazy { CacheStore() }

        @JvmStatic
        fun getInstance(): CacheStore = store
    }
}
