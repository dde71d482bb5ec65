package app.base.ui.kit.core.util

import app.ui.context.getAppResources

/** Screen measures the popups and bottom sheets size themselves by. */
object PopupConfigurer {
    val screenHeight: Int
        get() = getAppResources().displayMetrics.heightPixels

    fun screenWidth(): Int = getAppResources().displayMetrics.widthPixels
}
