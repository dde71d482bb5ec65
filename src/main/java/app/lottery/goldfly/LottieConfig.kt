/*
 * Places a Lottie animation over a parent ViewGroup at a target view's position, sized in dp, and
 * returns the added view.
 */
package app.lottery.goldfly

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder

class LottieConfig(
    var imageAssetsFolder: String = StringDecryptorRoot.decrypt(byteArrayOf(), 212),
    var animationName: String = StringDecoder.decode(byteArrayOf(), 187),
    var loop: Boolean = true
) {
    fun show(
        parent: ViewGroup,
        target: View,
        xOffset: Int = 0,
        yOffset: Int = 0,
        size: Float = 60f
    ): View {
        val location = IntArray(2)
        val targetLocation = IntArray(2)
        parent.getLocationInWindow(location)
        target.getLocationInWindow(targetLocation)

        val lottieView = LottieAnimationView(parent.context)
        lottieView.imageAssetsFolder = imageAssetsFolder
        lottieView.setAnimation(animationName)
        if (loop) {
            // -1 makes the animation repeat without end.
            lottieView.repeatCount = -1
        }
        lottieView.playAnimation()

        val sizePx = size.dpToPx().toInt()
        // Both locations are window coordinates, so their difference is the target's offset inside
        // the parent; the left edge lands at the target's horizontal center while y is centered
        // vertically. Example: target at (300, 500), parent at (0, 100), target 120 by 80, sizePx
        // 120 give x 360 and y 400 + (80 - 120) / 2 = 380.
        lottieView.x = (targetLocation[0] - location[0] + target.width / 2 + xOffset).toFloat()
        lottieView.y =
            (targetLocation[1] - location[1] + (target.height - sizePx) / 2 + yOffset).toFloat()

        parent.addView(
            lottieView, ViewGroup.LayoutParams(
                sizePx, sizePx
            )
        )
        return lottieView
    }
}
