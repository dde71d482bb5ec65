package app.common.ui.popup

import androidx.fragment.app.DialogFragment

/** Popup defaults of the dialogs that make their own binding. */
object PopupConfigurer {
    /** No layout of its own: such a dialog inflates its binding in onCreateView. */
    fun defaultLayoutId(): Int = 0

    /** Popups have no title bar. */
    fun layoutStyle(): Int = DialogFragment.STYLE_NO_TITLE

    /** Popups keep the dialog theme of the app. */
    fun themeRes(): Int = 0

    fun theme(): Int = themeRes()

    fun style(): Int = layoutStyle()

    /** The flow pages' open and close animation: none. */
    val animationRes: Int = 0

    fun getAnimation(): Int = animationRes

    /** The screen's width, which a full-screen ad panel takes. */
    fun screenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    /** Side padding of an ad laid into a page: 16dp. */
    fun horizontalPadding(): Int =
        (16 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
}
