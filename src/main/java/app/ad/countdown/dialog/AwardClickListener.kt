/*
 * Handles the award button of a LotteryRedPacketFragment by reporting a click event, disabling the
 * button and asking the reward ad manager for an ad. The status callback branches on the AdStatus
 * ordinal: 3 reports a model event, 6 closes the dialog with a positive result, 7 shows an error
 * toast, and every other status is ignored.
 */
package app.ad.countdown.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.ad.lottery.countdown.R
import app.ad.reward.AdLoader as RewardAdManager
import app.lottery.goldfly.StatsReporter
import app.analytics.throttle.EventDispatcher
import app.di.AppGraph.baseAppComponent
import app.util.codec.StringDecoder as StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AwardClickListener(val fragment: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.report(StringDecryptor.decrypt(byteArrayOf(), 198))
        // Disabled before the request is made, and no branch below turns it back on.
        fragment.binding.awardButton.isEnabled = false

        RewardAdManager.requestAd(StringDecryptor.decrypt(byteArrayOf(), 190), fragment.childFragmentManager) { status: AdStatus ->
            when (status.ordinal) {
                3 -> {
                    StatsReporter.reportModelEvent()
                }
                6 -> {
                    // BUTTON_POSITIVE is -1; dismissAllowingStateLoss lets the dismissal go ahead
                    // even after the fragment's state has been saved.
                    fragment.setResult(DialogInterface.BUTTON_POSITIVE)
                    fragment.dismissAllowingStateLoss()
                }
                7 -> {
                    val text = fragment.getString(R.string.get_award_err)
                    fragment.binding.messageView
                    val appContext = baseAppComponent.application()
                    // Built on the application context rather than the fragment, so the toast does
                    // not depend on the dialog staying attached.
                    Toasty.custom(
                        appContext,
                        text,
                        AppCompatResources.getDrawable(appContext, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(appContext, ToastyR.color.infoColor),
                        ContextCompat.getColor(appContext, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                }
                else -> {
                }
            }
        }
    }
}
