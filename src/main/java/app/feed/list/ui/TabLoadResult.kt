/*
 * Mutable result that hands a tab's context, view binder, cancel flag, URL and optional cache to
 * subscribers.
 */
package app.feed.list.ui

import android.content.Context
import app.config.model.InterstitialCodeHolder

class TabLoadResult(context: Context, loader: ViewBinder) {
    /**
     * Set only when the config is enabled.
     */
    lateinit var cache: InterstitialCodeHolder
    var label: String? = ""
    var loader: ViewBinder? = null
    var cancelled = false
    var url: String = ""
    var context: Context? = null

    init {
        this.context = context
        this.loader = loader
    }
}
