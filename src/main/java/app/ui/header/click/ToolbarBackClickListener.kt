/*
 * Forwards a click to the toolbar's listener as a back action; nothing happens if no listener is
 * set.
 */
package app.ui.header.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/**
 * Click listener for back button
 * 返回按钮的点击监听器
 */
class ToolbarBackClickListener(
    private val toolbar: CommonHeaderToolbar
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        toolbar.toolbarListener?.onBackClick()
    }
}
