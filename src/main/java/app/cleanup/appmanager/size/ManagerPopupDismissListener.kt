package app.cleanup.appmanager.size

import android.widget.PopupWindow
import app.cleanup.appmanager.R
import app.util.codec.StringDecoder as TextDecoder
import host.cleanup.appmanager.AppManagerActivity as CleanupActivity

/**
 * Resets the tab custom view when the app manager popup is dismissed.
 */
class ManagerPopupDismissListener(
    private val owner: CleanupActivity,
    private val tag: String,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (tag) {
            TextDecoder.decode(byteArrayOf(), 213) -> CleanupActivity.setTabCustomView(owner, 
                R.drawable.app_manager_pop_up, 0,
            )

            TextDecoder.decode(byteArrayOf(), 153) -> CleanupActivity.setTabCustomView(owner, 
                R.drawable.app_manager_pop_up, 1,
            )
        }
    }
}
