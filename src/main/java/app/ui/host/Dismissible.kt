package app.ui.host

/** A host page that may be kept from closing while its ad is handled. */
interface Dismissible {
    fun setDismissible(dismissible: Boolean)
}
