/*
 * On popup dismissal, compares the stored tag with two decoded strings and resets the matching
 * tab's custom view to the popup drawable: tab 0 for the first, tab 1 for the second.
 */
package app.cleanup.appmanager.size

import android.widget.PopupWindow
import app.cleanup.appmanager.R
import app.util.codec.StringDecoder as TextDecoder
import host.cleanup.appmanager.AppManagerActivity

/**
 * Resets the tab custom view when the app manager popup is dismissed.
 */
class ManagerPopupDismissListener(
    private val owner: AppManagerActivity,
    private val tag: String,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // A tag matching neither string leaves both tabs unchanged, since this when is a statement
        // with no else.
        when (tag) {
            TextDecoder.decode(byteArrayOf(), 213) -> AppManagerActivity.setTabCustomView(owner, 
                R.drawable.app_manager_pop_up, 0,
            )

            TextDecoder.decode(byteArrayOf(), 153) -> AppManagerActivity.setTabCustomView(owner, 
                R.drawable.app_manager_pop_up, 1,
            )
        }
    }
}
