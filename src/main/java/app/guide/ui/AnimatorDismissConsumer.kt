/*
 * Stops whichever animator the provider returns at call time whenever a Boolean arrives, ignoring
 * the value itself.
 */
package app.guide.ui

import app.screen.model.ValueConsumer
import com.vellafen.baselib.view.anim.BaseAnimator

internal class AnimatorDismissConsumer(
    private val animatorProvider: () -> BaseAnimator?
) : ValueConsumer<Boolean> {
    override fun accept(value: Boolean) {
        // 停止动画
        animatorProvider()?.stop()
    }
}
