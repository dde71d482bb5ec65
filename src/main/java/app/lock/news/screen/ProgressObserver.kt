/*
 * Observes battery state and, for a positive level, shows the level as percent text and moves the
 * progress animation to a proportional frame.
 */
package app.lock.news.screen

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor.BatteryState
import app.lock.news.screen.res.databinding.ProgressBinding
import kotlin.math.max

/**
 * 观察电量变化，电量大于 0 时更新百分比文字与动画帧
 */
internal class ProgressObserver<T>(
    private val host: ConnectingUiState
) : Observer<T> {
    override fun onChanged(value: T) {
        val level = (value as BatteryState).level
        if (level > 0) {
            (host.binding() as ProgressBinding).progressText.run {
                text = "$level%"
                visibility = View.VISIBLE
            }
            (host.binding() as ProgressBinding).progressAnimation.run {
                // Integer scaling maps level to frame: 50 gives 29 and 100 gives 58, while 1 gives
                // 0, which max raises to 1.
                frame = max(level * 58 / 100, 1)
                visibility = View.VISIBLE
            }
        }
    }
}
