package app.core.ui.kit.base.view.loading

/** A feed page that shows its loading and its load errors. */
interface FeedView {
    fun showLoading()

    /** The load failed ([items]: whether items are already shown). */
    fun onLoadError(items: Boolean, e: Throwable?)
}
