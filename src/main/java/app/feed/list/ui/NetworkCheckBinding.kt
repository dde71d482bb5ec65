package app.feed.list.ui

import app.config.model.AdSettings

/** The feed pages' presenter and default ad settings, under the names the feed pages give them. */
object NetworkCheckBinding {

    /** What the list page and its view model report to ([SelectionViewHolder]). */
    interface Presenter : Callbacks.ExtendedListener {
        /** The page is shown. */
        fun start(tag: String)
        /** The page's view is gone. */
        fun stop(tag: String)
        /** The tabs are loaded again after an error. */
        fun refresh()
        fun onFeedClick()
        /** A first page is being loaded. */
        fun onLoadStart()
        /** A first page was loaded. */
        fun onRefreshed()
        /** The first page failed and the list is empty. */
        fun onLoadError()
    }

    object ActiveStatus {
        @JvmField
        val DEFAULT: AdSettings = Callbacks.defaultAdSettings
    }
}
