/*
 * Copies the look of a start view into a temporary ImageView, places it inside a container at the
 * start view's spot, and hands it to an animator that drives a 0 to 1 fraction over
 * FLY_DURATION_MS. startFly checks the count and launches one copy per index with growing delays.
 * startOneFly measures both views against the container, builds and adds the copy, then starts
 * ValueAnimatorDriver with an AnimationFrameObserver. applyFrame moves and resizes a view for one
 * fraction. Positions and sizes are read once, when startOneFly runs.
 */
package app.lottery.goldfly

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.common.anim.AnimationFactory
import app.animation.effect.ValueAnimatorDriver
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder
import app.lottery.goldfly.OverlayObserver as AnimationFrameObserver

/**
 * 通用“视图飞入”工具。
 *
 * 让一个 View 的副本从 [startView] 飞到 [endView]。实现 [DrawableProvider] 的 View 与 ImageView 复制其 Drawable，其他 View 复制其背景。飞完可选回调。
 */
object FlyAnimHelper {
    /** 飞行动画时长。 */
    const val FLY_DURATION_MS: Long = 800L

    init {
        // 静态初始化时的字符串解密，结果未使用
        StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 109)
    }

    /**
     * 以指定位置和大小飞行的控件快照。
     *
     * @property x 控件相对容器的 x 坐标
     * @property y 控件相对容器的 y 坐标
     * @property width 控件的宽度
     * @property height 控件的高度
     */
    data class Bounds(
        var x: Int,
        var y: Int,
        var width: Int,
        var height: Int,
    )

    /** 可提供 [Drawable] 的 View，飞行时复制该 Drawable。 */
    fun interface DrawableProvider {
        /**
         * startOneFly checks this before ImageView, so an ImageView that also implements it flies
         * with this Drawable rather than its own.
         */
        fun getDrawable(): Drawable
    }

    /** 飞行动画回调。 */
    interface FlyListener {
        /** 飞行开始时候的回调 */
        fun onStart(animation: Animator)

        /** 飞行结束的回调 */
        fun onEnd(animation: Animator)

        /**
         * 持续动画。
         *
         * @param fraction 动画的进度
         */
        fun update(fraction: Float)
    }

    /**
     * 从 [startView] 飞到 [endView].
     *
     * @param container 允许容纳动画的父布局
     * @param startView 飞行起始位置的 View（用 [View.getLocationInWindow] 动态计算）
     * @param endView 飞行目标位置的 View（用 [View.getLocationInWindow] 动态计算）
     * @param count 飞行出的 View 数量（大于 1 时相邻 View 依次延迟 200ms）
     * @param listener 飞行动画的回调，仅第一个飞行 View 持有
     */
    fun startFly(
        container: ViewGroup?,
        startView: View?,
        endView: View,
        count: Int,
        listener: FlyListener,
    ) {
        // A zero or negative count only logs a warning, so no copy is added and the listener is
        // never handed on.
        if (count <= 0) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 39),
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 243) +
                    count,
            )
            return
        }
        // With count = 3 the delays are 0, 200 and 400 ms. Only index 0 gets the listener and the
        // others get null.
        for (i in 0 until count) {
            // 一个 FlyListener 只能接收一个动画的回调，多个 icon 时仅第一个持有 listener
            val l = if (i == 0) listener else null
            // 相邻 View 延迟，产生从同一点发散的效果
            val delay = (i * 200L)
            // Every call gets the same views, so each copy measures and starts from the same
            // point.
            startOneFly(container, startView, endView, delay, l)
        }
    }

    private fun startOneFly(
        container: ViewGroup?,
        startView: View?,
        endView: View,
        delay: Long,
        listener: FlyListener?,
    ) {
        // Every iteration receives the same arguments, so a null container or start view makes all
        // copies skip, including the one holding the listener.
        if (container == null || startView == null) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 162),
                StringDecoder.decode(byteArrayOf(), 158) +
                    container +
                    StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 234) +
                    startView +
                    StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 72) +
                    endView,
            )
            return
        }

        // 延迟为负时不启动动画
        if (delay < 0) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 135),
                StringDecoder.decode(byteArrayOf(), 237) + delay,
            )
            return
        }

        // 获取起点/终点在父容器中的坐标
        val containerLoc = IntArray(2)
        val startLoc = IntArray(2)
        val endLoc = IntArray(2)
        container.getLocationInWindow(containerLoc)
        startView.getLocationInWindow(startLoc)
        endView.getLocationInWindow(endLoc)

        // Subtracting the container's window position gives container-local coordinates. A start
        // view at window (300, 900) in a container at (0, 200) gives x 300, y 700.
        val startBounds =
            Bounds(
                x = startLoc[0] - containerLoc[0],
                y = startLoc[1] - containerLoc[1],
                width = startView.width,
                height = startView.height,
            )
        val endBounds =
            Bounds(
                x = endLoc[0] - containerLoc[0],
                y = endLoc[1] - containerLoc[1],
                width = endView.width,
                height = endView.height,
            )
        // 创建一个临时的飞行 View，复制起始 View 的 drawable 或背景，然后添加到容器
        val flyingView =
            ImageView(container.context).apply {
                // The Drawable instance is handed to the copy as is. The copy's look comes from
                // the first match: provider, then ImageView drawable, then background.
                if (startView is DrawableProvider) {
                    setImageDrawable(startView.getDrawable())
                } else if (startView is ImageView) {
                    setImageDrawable(startView.drawable)
                } else {
                    background = startView.background
                }
            }
        flyingView.x = startBounds.x.toFloat()
        flyingView.y = startBounds.y.toFloat()
        // These params give the copy the start view's size at first. applyFrame later rewrites
        // width and height through the same params.
        container.addView(
            flyingView,
            ViewGroup.LayoutParams(startBounds.width, startBounds.height),
        )

        // 创建动画器
        val ctx = startView.context
        // On null the method returns, but the copy added above stays in the container. It then
        // sits at the start position and no animation moves it.
        val animator =
            AnimationFactory.create(ctx, null, 1) ?: return
        // The copy is already visible at its start position, so with a non-zero delay it waits
        // there until the driver begins.
        animator.apply {
            AnimationFrameObserver(
                owner = this,
                target = listener,
                imageView = flyingView,
                startLocation = startBounds,
                endLocation = endBounds,
                container = container,
                duration = delay,
            ).let { observer ->
                ValueAnimatorDriver(this, observer).startAnimation(
                    delay,
                    FLY_DURATION_MS,
                    AccelerateDecelerateInterpolator(),
                    0f,
                    1f,
                )
            }
        }
    }

    /** 按进度 [f] 在 [start] 与 [end] 之间插值 [frameView] 的位置和尺寸。 */
    internal fun applyFrame(frameView: View, start: Bounds, end: Bounds, f: Float) {
        // Int times Float gives Float. For start x 100, end x 500 and f = 0.25, x = 100 + 400 ×
        // 0.25 = 200.
        val x = start.x + (end.x - start.x) * f
        val y = start.y + (end.y - start.y) * f
        // Width and height are truncated by toInt. For width 60 to 30 at f = 0.55, w = 43.5, which
        // becomes 43.
        val w = start.width + (end.width - start.width) * f
        val h = start.height + (end.height - start.height) * f
        frameView.x = x
        frameView.y = y
        // The view must already have layout params, as the copy added in startOneFly does.
        // Assigning them back through the layoutParams setter is what requests a new layout with
        // the new size.
        val lp = frameView.layoutParams
        lp.width = w.toInt()
        lp.height = h.toInt()
        frameView.layoutParams = lp
    }
}
