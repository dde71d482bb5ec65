/*
 * Drives a ValueAnimator and reports it through the inherited event LiveData. Each start builds a
 * new animator, and attachListeners publishes a Start event, then one formatted Named event per
 * frame, then an End event. The base class's lifecycle callbacks reach the animator through pause,
 * resume and stop.
 */
package app.animation.effect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.award.model.GaugeController

class ValueAnimatorDriver(
    owner: LifecycleOwner,
    block: (state: MutableLiveData<AnimationEvent>) -> Unit,
) : LifecycleAnimator(owner, block) {
    var animator: ValueAnimator? = null

    /**
     * @param duration animation duration
     * @param startDelay time in milliseconds to delay starting the animation
     * @param values the values used as animated properties
     */
    fun startAnimation(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float,
    ) {
        // Example: values 0f and 100f with a LinearInterpolator and duration 1000 give 50f at 500
        // ms after the delay, which formatValue turns into the Named event's text.
        this.animator = ValueAnimator.ofFloat(*values)
        this.animator?.setDuration(duration)
        this.animator?.setInterpolator(interpolator)
        this.animator?.startDelay = startDelay
        attachListeners()
        animator?.start()
    }


    /**
     * target is not used, and with no interpolator set the ValueAnimator default applies.
     */
    override fun start(target: View, duration: Long, vararg values: Float) {
        this.animator = ValueAnimator.ofFloat(*values)
        this.animator?.setDuration(duration)
        attachListeners()
        animator?.start()
    }

    override fun stop() {
        // Cancelling a running animator also calls onAnimationEnd, so stopping publishes an End
        // event.
        animator?.cancel()
        animator = null
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    fun attachListeners() {
        animator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator? ->
            val value = animation!!.getAnimatedValue() as Float
            // setValue must run on the main thread; a frame arriving after stop has cleared
            // animator posts null instead of a Named event.
            eventsStateData.setValue(
                value.takeIf { animator != null }?.let { progress ->
                    AnimationEvent.Named(
                        GaugeController.getInstance().formatValue(progress)
                    )
                }
            )
        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                eventsStateData.value = AnimationEvent.Start(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                eventsStateData.value = AnimationEvent.End(animation)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
