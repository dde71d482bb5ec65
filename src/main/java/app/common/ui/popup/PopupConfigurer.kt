package app.common.ui.popup

/** Popup defaults of the dialogs that make their own binding. */
object PopupConfigurer {
    /** No layout of its own: such a dialog inflates its binding in onCreateView. */
    fun defaultLayoutId(): Int = 0
}
