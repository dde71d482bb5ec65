/*
 * Handles ad status callbacks for the lottery screen by switching on the status ordinal. One value
 * reports a stats event, one opens the spin dialog, one shows an award error toast, and the rest
 * do nothing.
 */
package app.lottery.wiring

import android.widget.Toast
import androidx.core.content.ContextCompat
import app.di.AppGraph
import app.award.model.GaugeController
import app.lottery.goldfly.StatsReporter
import com.lottery.app.module.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import androidx.appcompat.content.res.AppCompatResources
import es.dmoral.toasty.R as ToastyR

class AdStatusHandler(
        private val adapterHolder: LotteryStateObserver<*>
) : Function1<AdStatus, Unit> {

    /**
     * Matching on ordinal ties each branch to the declaration order of AdStatus, so reordering or
     * inserting enum constants silently changes which branch runs.
     */
    override operator fun invoke(status: AdStatus) {
        // 按广告状态的序号分支处理
        when (status.ordinal) {
            3 -> {
                StatsReporter.reportModelEvent()
            }
            6 -> {
                // If there is no lottery result or it has no weight, the call returns without
                // showing anything.
                val resource = adapterHolder.owner.fragment.lotteryResult?.weight ?: return
                LotteryFragment.showSpinDialog(
                        adapterHolder.owner.fragment,
                        resource,
                        GaugeController.instance.collect(),
                )
            }
            7 -> {
                val lotteryFragment = adapterHolder.owner.fragment
                // The toast is built with the application context; only the message string comes
                // from the fragment.
                val context = AppGraph.baseAppComponent.application
                val resources = lotteryFragment.getString(R.string.get_award_err)
                Toasty.custom(
                        context,
                        resources,
                        AppCompatResources.getDrawable(
                                context,
                                ToastyR.drawable.ic_info_outline_white_24dp
                        ),
                        ContextCompat.getColor(context, ToastyR.color.infoColor),
                        ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                ).show()
            }
        }
    }
}
