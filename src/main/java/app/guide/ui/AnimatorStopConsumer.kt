/*
 * On any Boolean value, stops the current animator and cancels the current auto-dismiss job, both
 * read through providers at call time, so values assigned later are still seen.
 */
package app.guide.ui

import app.screen.model.ValueConsumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job

internal class AnimatorStopConsumer(
    private val animatorProvider: () -> BaseAnimator?,
    private val jobProvider: () -> Job?,
) : ValueConsumer<Boolean> {
    override fun accept(value: Boolean) {
        // Guide 已关闭，停止动画
        animatorProvider()?.stop()

        // 取消自动关闭任务
        jobProvider()?.cancel()
    }
}
