/*
 * Reacts to ad status changes for one award type. One status applies the award through the
 * fragment's view model, another shows an error toast, and every other status is ignored.
 */
package app.mirorio.lottie

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.AppGraph
import cn.wpandroideb.lictsalloy.vs.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdStatusHandler(
    private val fragment: MirorioFragment.AwardStatusCallback,
    private val awardType: GameAwardType
) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        // matched by the AdStatus ordinal
        when (status.ordinal) {
            // Ordinal 6 applies the award type passed in at construction.
            6 -> {
                fragment.outer.viewModel.applyAward(awardType)
            }

            7 -> {
                val msg = fragment.outer.getString(R.string.get_award_err)
                // The toast uses the application context from the app graph, and only the message
                // text comes from the fragment.
                val application = AppGraph.baseAppComponent.application()
                // A duration of 0 is Toast.LENGTH_SHORT, and the two true flags show the icon and
                // tint the toast.
                Toasty.custom(
                    application,
                    msg,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
        }
    }
}
