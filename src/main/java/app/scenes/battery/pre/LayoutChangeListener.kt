/*
 * Waits for the confirm button's layout, then makes the same setupFinger call the fragment makes
 * when layout is already done, storing the result on the host.
 */
package app.scenes.battery.pre

import com.tz.gg.zz.utils.FingerHelper
import android.view.View

class LayoutChangeListener(val host: BatteryPreFragment) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this one-shot, so later layout passes add no extra overlays.
        v.removeOnLayoutChangeListener(this)
        if (host.isVisible) {
            host.fingerOverlay = FingerHelper.setupFinger(
                host.fingerHelper,
                host.binding.fingerLayout,
                host.binding.confirmButton,
                0, 0, 130f, 12
            )
        }
    }

}
