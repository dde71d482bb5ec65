/*
 * Dialog button listener that does nothing, so the dialog's own dismissal is all that happens.
 */
package app.lock.news.screen

import android.content.DialogInterface

/**
 * 空操作对话框点击监听器，用于取消按钮
 */
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = Unit
}
