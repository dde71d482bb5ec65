/*
 * Reports one close event, then dismisses the money-task dialog with a plain dismiss and, unlike
 * the negative ad-callback path, sets no result.
 */
package app.dialog.listener

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

/**
 * 描述：上报关闭点击并关闭弹窗
 */
class MoneyTaskDismissListener(private val dialog: MoneyTaskDialog): View.OnClickListener {

    override fun onClick(view: View?) {
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 33))
        dialog.dismiss()
    }
}
