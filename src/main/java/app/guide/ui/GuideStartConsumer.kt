/*
 * When the guide becomes visible, starts a lifecycle-bound jitter animation on the target view and
 * launches a job dismissing the guide after 5000 ms, handing both back through the consumers.
 */
package app.guide.ui

import androidx.lifecycle.viewModelScope
import app.screen.model.ValueConsumer
import app.ui.adapter.anim.createJitterAnimator
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class GuideStartConsumer(
    val host: GuideShowAction2,
    private val animatorConsumer: (BaseAnimator?) -> Unit,
    private val jobConsumer: (Job?) -> Unit,
) : ValueConsumer<Boolean> {
    override fun accept(value: Boolean) {
        // 启动气泡动画
        animatorConsumer(
            host.host.view.createJitterAnimator(host.host.activity.lifecycle)
        )

        // 启动自动关闭
        jobConsumer(
            host.host.holder.viewModelScope
                .launch {
                    // Cancelling the job during this delay skips the dismissal.
                    delay(5000L)
                    host.host.holder.guide?.dismiss()
                }
        )
    }
}
