/*
 * Spin handler for the lottery wheel. With a network connection and at least one remaining draw,
 * it picks a weighted entry and maps that weight to a LotteryType. It then plays the wheel
 * animation toward that type's angle and updates lotteryView.ratio, so the next spin starts where
 * this one stopped. With no draws left it shows a warning toast; without a connection it shows an
 * error toast.
 */
package app.lottery.wiring.listener.adapter
import app.util.codec.StringDecoder as ObfuscationKeys

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.AppGraph
import app.lottery.R
import com.app.network.state.monitor.AppNetwork
import es.dmoral.toasty.Toasty

class LotteryWheelLambda(private val lotteryView: LotteryView) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        if (AppNetwork.isConnected) {
            if (lotteryView.lotteryNum > 0) {
                if (lotteryView.binding.lotteryNumView.visibility != View.VISIBLE) {
                    lotteryView.binding.lotteryNumView.visibility = View.GONE
                }

                // 根据权重值来选择抽中的目标
                val target = lotteryView.weightedPicker.pick().weight

                // The first type whose weight equals the picked weight wins; with no match the
                // spin falls back to GOLD.
                var type: LotteryType? = null
                //遍历
                for (item in LotteryType.values()) {
                    if (item.weight == target) {
                        type = item
                        break
                    }
                }
                if (type == null) {
                    type = LotteryType.GOLD
                }

                //锁定目标位置
                when (type.ordinal) {
                    // Each end angle is four full turns plus a stop angle, and that stop angle
                    // becomes the new ratio: 1710 = 4×360+270, 1755 = 4×360+315, 1620 = 4×360+180.
                    // Ordinals above 2 play nothing.
                    0 -> {
                        //播放抽奖动画
                        lotteryView.playLotteryAnim(type, lotteryView.ratio, 1710F)
                        lotteryView.ratio = 270f
                    }
                    1 -> {
                        //播放抽奖动画
                        lotteryView.playLotteryAnim(type, lotteryView.ratio, 1755F)
                        lotteryView.ratio = 315f
                    }
                    2 -> {
                        //播放抽奖动画
                        lotteryView.playLotteryAnim(type, lotteryView.ratio, 1620F)
                        lotteryView.ratio = 180f
                    }
                }
            } else {
                // No draws left (lotteryNum is zero or less): a short warning toast with a decoded
                // message, built on the application context.
                val message = ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 45)
                val application = AppGraph.baseAppComponent.application()
                Toasty.custom(
                    application,
                    message,
                    AppCompatResources.getDrawable(
                        application,
                        es.dmoral.toasty.R.drawable.ic_error_outline_white_24dp
                    ),
                    ContextCompat.getColor(
                        application,
                        es.dmoral.toasty.R.color.warningColor
                    ),
                    ContextCompat.getColor(
                        application,
                        es.dmoral.toasty.R.color.defaultTextColor
                    ),
                    0,
                    true, true
                )
                    .show()
            }
        } else {
            // Without a connection the spin is refused with a short error toast using the
            // network_cnn_err string.
            val context = AppGraph.baseAppComponent.application()
            Toasty.custom(
                context,
                context.getString(R.string.network_cnn_err),
                AppCompatResources.getDrawable(context, es.dmoral.toasty.R.drawable.ic_clear_white_24dp),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.errorColor),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor),
                0,
                true, true
            )
                .show()
        }
    }
}
