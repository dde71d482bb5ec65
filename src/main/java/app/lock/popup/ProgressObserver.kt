/*
 * Shows the battery level from BatteryMonitor.BatteryState in the GuideFragment's ProgressBinding.
 * It sets a percent label and moves the lottie animation to a matching frame.
 */
package app.lock.popup

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor
import app.lock.screen.ui.res.binding.ProgressBinding
import kotlin.math.max

class ProgressObserver<T>(val guideFragment: GuideFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        (value as BatteryMonitor.BatteryState).level.let {
            // A level of zero or below leaves both views as they were.
            if (it > 0) {
                (guideFragment.requireBinding() as ProgressBinding).run {
                    progressText.run {
                        text = "$it%"
                        visibility = View.VISIBLE
                    }
                    lottie.run {
                        // Integer division maps the level onto frames 1 to 58. For example, level
                        // 50 gives 29, and level 1 gives 0, which max lifts to 1.
                        frame = max(it * 58 / 100, 1)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
