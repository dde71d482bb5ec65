/*
 * Dialog key listener that consumes Back key events whose repeat count is zero and lets every
 * other key pass through.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 自定义对话框响应类
 */
object DialogBackKeyListener: DialogInterface.OnKeyListener {
    /**
     * Returning true for Back keeps the dialog from handling it, so Back does not cancel it.
     * Held-key repeats and other keys return false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截返回按键事件
        return keyCode == KeyEvent.KEYCODE_BACK && event!!.repeatCount == 0
    }
}
