/*
 * Flies count copies of a fixed gold-coin image from a start view to an end view inside a
 * container, with one plain ValueAnimator per coin. flyGold checks the count and staggers the
 * delays. startOneGold measures both views against the container, adds a coin sized like the start
 * view, and attaches PositionAnimationListener as the update listener. It also adds
 * FlyAnimatorListener, which removes the coin when its animation ends. Positions are read once, at
 * call time.
 */
package app.lottery.goldfly

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import cn.wpandroideb.lictsalloy.vs.R.drawable as ActiveStatus
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder

/**
 * 飞金币动画工具类.
 *
 * 负责：
 * 1. 提供小金币从[startView] 飞到[endView] 的属性动画。
 *
 * 使用方式：
 * ```
 * GoldFlyAnimator.flyGold(
 *     container = rootView as ViewGroup,
 *     startView = dialView,   // 起点 View
 *     endView = bankIcon,     // 终点 View
 *     count = 5,              // 飞出几个金币
 *     listener = null
 * )
 * ```
 */
object GoldFlyAnimator {

    init {
        // 静态初始化时的字符串解密，结果未使用
        StringDecoder.decode(byteArrayOf(), 47)
    }

    /**
     * 从 [startView] 所在位置飞出 [count] 个小金币动画，飞向 [endView] 所在位置。
     *
     * 相邻金币依次延迟 200ms 出发，以产生"飞出后展开"的效果。
     *
     * @param container 承载金币动画层的容器
     * @param startView 起始位置 View（用 getLocationInWindow 动态计算）
     * @param endView 目标 View，用 getLocationInWindow 动态计算
     * @param count 飞出金币数量
     * @param listener 未使用
     */
    fun flyGold(
        container: ViewGroup?,
        startView: View?,
        endView: View,
        count: Int,
        listener: FlyAnimHelper.FlyListener?,
    ) {
        // A zero or negative count only logs a warning and adds no coin.
        if (count <= 0) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 219),
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 228) +
                    count,
            )
            return
        }

        // With count = 5 the delays run 0, 200, 400, 600 and 800 ms, so the last coin lands at 800
        // + 800 = 1600 ms.
        for (i in 0 until count) {
            // 相邻金币延迟 200ms，产生展开飞散效果
            val delay = (i * 200L)
            startOneGold(
                container = container,
                startView = startView,
                endView = endView,
                delay = delay,
            )
        }
    }

    /**
     * 单个金币飞行动画.
     */
    private fun startOneGold(
        container: ViewGroup?,
        startView: View?,
        endView: View,
        delay: Long,
    ) {
        // A null container or start view skips the coin. Every iteration gets the same arguments,
        // so all coins are skipped.
        if (container == null || startView == null) {
            Log.w(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 92),
                StringDecoder.decode(byteArrayOf(), 91) +
                    container +
                    StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 176) +
                    startView +
                    StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 67) +
                    endView,
            )
            return
        }

        // flyGold only passes i * 200, which is never negative, so this branch cannot fire from
        // there.
        if (delay < 0) {
            Log.w(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 74),
                StringDecoder.decode(byteArrayOf(), 35) + delay,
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

        // Window coordinates minus the container's give container-local ones. A start view at
        // (120, 640) in a container at (0, 100) gives x 120, y 540.
        val startBounds =
            FlyAnimHelper.Bounds(
                x = startLoc[0] - containerLoc[0],
                y = startLoc[1] - containerLoc[1],
                width = startView.width,
                height = startView.height,
            )
        val endBounds =
            FlyAnimHelper.Bounds(
                x = endLoc[0] - containerLoc[0],
                y = endLoc[1] - containerLoc[1],
                width = endView.width,
                height = endView.height,
            )

        // 创建金币图标
        val goldIcon =
            ImageView(container.context).apply {
                // The coin's on-screen size comes from the start view's bounds, not from the image
                // resource.
                setImageResource(ActiveStatus.libcommon_lottery_dial_gold_icon)
            }

        goldIcon.x = startBounds.x.toFloat()
        goldIcon.y = startBounds.y.toFloat()
        // The coin is added right away, so during its start delay it sits visible at the start
        // position.
        container.addView(goldIcon, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

        val animator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FlyAnimHelper.FLY_DURATION_MS
                // With repeatCount 0 the animation plays once, so onAnimationEnd fires once and
                // removes the coin once.
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(PositionAnimationListener(null, goldIcon, startBounds, endBounds))
                // Both FlyListener slots are null, so this listener only removes the coin from the
                // container.
                addListener(FlyAnimatorListener(container, goldIcon, null, this, null))
                setStartDelay(delay)
            }
        // ValueAnimator must be started on a thread with a Looper, in practice the UI thread that
        // owns the views.
        animator.start()
    }
}
