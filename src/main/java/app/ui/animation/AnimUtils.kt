package app.ui.animation

import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.animation.effect.SetAnimator

/**
 * 扩展函数：为 View 添加缩放动画
 *
 * @param duration 动画时长
 * @param startScale 起始 scale（默认 1）
 * @param endScale 结束 scale（默认 1.1）
 */
fun View.playZoom(
    owner: LifecycleOwner,
    startScale: Float = 1f,
    endScale: Float = 1.1f,
    duration: Long = 1000
) {
    val animator = SetAnimator(owner, ZoomStartAction())

    animator.start(
        view = this,
        duration = duration,
        startScale,
        endScale,
        startScale
    )
}
