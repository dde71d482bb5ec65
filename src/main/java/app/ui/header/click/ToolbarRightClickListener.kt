/*
 * Forwards a click to the toolbar's listener as a wallet action, and does nothing when the toolbar
 * has no listener set.
 */
package app.ui.header.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/**
 * Click listener for right wallet action
 * 右侧钱包操作的点击监听器
 */
class ToolbarRightClickListener(
    private val toolbar: CommonHeaderToolbar
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        toolbar.toolbarListener?.onWalletClick()
    }
}
