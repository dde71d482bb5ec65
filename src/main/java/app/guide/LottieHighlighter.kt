/*
 * Places a Lottie animation view over a target view inside a root layout, sized in dp and
 * positioned from both views' window coordinates. Each showOver call builds a new animation view
 * from the current imageFolder, animationFile and repeat values, so changing those properties
 * affects only later calls. The returned view stays attached until it is passed to
 * removeFromParent or remove.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import app.di.AppGraph
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieHighlighter(
    var imageFolder: String = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 204),
    var animationFile: String = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 75),
    var repeat: Boolean = true,
) {

    /** [showOver] and [removeFromParent] under the names the report header calls. */
    fun show(rootView: ViewGroup, targetView: View, offsetX: Int, offsetY: Int, size: Float): View =
        showOver(rootView, targetView, offsetX, offsetY, size)

    fun remove(view: View?) = removeFromParent(view)

    /**
     * Does nothing when view is null, has no parent, or its parent is not a ViewGroup.
     */
    fun removeFromParent(view: View?) {
        view?.parent?.let { parent ->
            (parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * 显示一个高亮的遮罩动画
     * @param rootView [ViewGroup]传入根布局(类似ActivityContentView)
     * @param targetView [View]目标控件
     * @param offsetX [Int]相对于targetView X偏移
     * @param offsetY [Int]相对于targetView Y偏移
     * @param size [Float]高亮遮罩尺寸(dp)
     * 返回的遮罩使用 removeFromParent()进行移除
     */
    fun showOver(
        rootView: ViewGroup,
        targetView: View,
        offsetX: Int,
        offsetY: Int,
        size: Float
    ): View {
        val window = IntArray(2) //root相对于window位置
        val win = IntArray(2)  //target相对于windows位置
        // Subtracting the root's window position from the target's turns the target position into
        // root-relative coordinates, which the mask's x and y need.
        rootView.getLocationInWindow(window)
        targetView.getLocationInWindow(win)

        //1.遮罩层
        val context = rootView.context
        val maskLayout =
            LottieAnimationView(context).apply {
                imageAssetsFolder = imageFolder
                setAnimation(animationFile)
                // When repeat is false, the animation keeps Lottie's default repeat count.
                if (repeat) repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        // Converts dp to px, and the +0.5f makes toInt round. With density 3.0 and size 40, this
        // gives 120.5, which becomes 120 px.
        val width = AppGraph.baseAppComponent.context().resources.displayMetrics.density * size + 0.5f
        val height = AppGraph.baseAppComponent.context().resources.displayMetrics.density * size + 0.5f
        // The mask's left edge goes at the target's horizontal centre rather than centring the
        // mask on the target. With the target at window x 100, the root at 0, a target width 80
        // and offsetX 0, x is 140.
        val x = win[0] - window[0] + targetView.width / 2 + offsetX
        // Centres the mask vertically on the target. A 60 px target with a 120 px mask gives (60 -
        // 120) / 2 = -30, so the mask starts 30 px above the target.
        val y = win[1] - window[1] + (targetView.height - height.toInt()) / 2 + offsetY
        maskLayout.x = x.toFloat()
        maskLayout.y = y.toFloat()
        rootView.addView(maskLayout, ViewGroup.LayoutParams(width.toInt(), height.toInt()))
        return maskLayout
    }
}
