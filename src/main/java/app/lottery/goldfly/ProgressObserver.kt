/*
 * Relays animation events to an OverlayObserver's listener and moves its image view. A repeat
 * event carries its progress as a text tag, which drives both the listener update and
 * FlyAnimHelper.applyFrame between the owner's start and end locations. Start and end events pass
 * the animator on, and an end event first removes the image view from the owner's container.
 */
package app.lottery.goldfly

import androidx.lifecycle.Observer
import app.core.log.Logs
import app.animation.effect.AnimationEvent
import app.util.codec.StringDecoder
import app.lottery.goldfly.FlyAnimHelper as GoldFlyManager
import app.util.codec.StringDecoder as TextDecoder

internal class ProgressObserver<T>(private val owner: OverlayObserver) : Observer<T> {

    override fun onChanged(event: T) {
        // The observed values must be AnimationEvent, or this cast throws.
        val messageObj = event as AnimationEvent
        if (messageObj.isRepeat()) {
            val progressValue = messageObj.tag
            if (progressValue != null) {
                // If the tag does not parse as a float, or applyFrame fails, the error message is
                // logged and that frame is skipped.
                try {
                    owner.target?.update(progressValue.toFloat())
                    GoldFlyManager.applyFrame(
                        owner.imageView,
                        owner.startLocation,
                        owner.endLocation,
                        progressValue.toFloat()
                    )
                } catch (ex: Exception) {
                    Logs.getLogger(TextDecoder.decode(byteArrayOf(), 210))
                        .error(StringDecoder.decode(byteArrayOf(), 62) + ex.message)
                }
            }
        } else if (messageObj.isStart()) {
            // Start and end events must carry an animator, or the !! throws.
            owner.target?.onStart(messageObj.animator!!)
        } else if (messageObj.isEnd()) {
            val container = owner.container
            // The view is detached before onEnd runs, so the listener sees it already removed.
            container.removeView(owner.imageView)
            owner.target?.onEnd(messageObj.animator!!)
        }
    }
}
