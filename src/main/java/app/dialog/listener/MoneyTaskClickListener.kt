/*
 * Reports a click event, then requests an ad from AdLoader with the dialog's child fragment
 * manager and branches on the ordinal of the status the callback receives; any ordinal not matched
 * does nothing.
 */
package app.dialog.listener

import android.content.DialogInterface
import android.view.View
import app.R
import app.analytics.throttle.EventDispatcher
import app.ad.reward.AdLoader
import app.lottery.goldfly.StatsReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import app.common.lib.res.databinding.DialogMoneyTaskBinding

/**
 * 描述：上报点击并请求广告，按广告状态处理结果
 */
class MoneyTaskClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 11))

        // 广告状态按序号区分
        AdLoader.requestAd(Base64KeyDecoder.decrypt2(byteArrayOf(), 223), dialog.childFragmentManager) {
            // Branches match enum positions, so reordering that enum's constants changes which
            // branch runs.
            if (it.ordinal == 3) {
                EventDispatcher.onEventDropped(Base64KeyDecoder.decrypt2(byteArrayOf(), 179))
                StatsReporter.runWithSource(SourceEventHandler)
            } else if (it.ordinal == 6) {
                dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
                // The state-loss variant lets the dismissal go through even if the callback
                // arrives after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            } else if (it.ordinal == 7) {
                val errorString = dialog.getString(R.string.get_award_err)
                errorString.showErrorToast((dialog.binding as DialogMoneyTaskBinding).ivClose)
            }
        }

    }
}
