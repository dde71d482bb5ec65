/*
 * Same single-property ObjectAnimator as AccelerateFloatAnimator, with accelerate-decelerate
 * easing and callbacks turned into AnimationEvent values on the inherited events stream, but the
 * property name comes from StringDecoder.decrypt2 with index 161. start() creates, configures and
 * launches the animator; pause() and resume() forward to it; stop() cancels it and clears both
 * references.
 */
package app.animation.effect

import app.livedata.GoldLiveData
import androidx.lifecycle.LifecycleOwner
import app.util.codec.StringDecoder as Base64KeyDecoder
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class AccelerateFloatAnimatorB(lifecycleOwner: LifecycleOwner, block: (GoldLiveData<AnimationEvent>) -> Unit) : LifecycleAnimator(
    lifecycleOwner,
    block
) {
    var animator: ObjectAnimator? = null
    // Once stop() has released the animator, callbacks emit null instead of an event.
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // The listener removes itself at the end of a run, leaving the finished animator
            // without callbacks.
            this@AccelerateFloatAnimatorB.animator?.removeListener(this)
            events.emit(this@AccelerateFloatAnimatorB.animator?.let {
                AnimationEvent.End(
                    animator
                )
            })
        }

        override fun onAnimationRepeat(animator: Animator) {
            events.emit(this@AccelerateFloatAnimatorB.animator?.let{ AnimationEvent.Repeat()} ?: null)
        }

        override fun onAnimationCancel(animator: Animator) {
            events.emit(this@AccelerateFloatAnimatorB.animator?.let { AnimationEvent.Cancel() })
        }

        override fun onAnimationStart(animator: Animator) {
            events.emit(this@AccelerateFloatAnimatorB.animator?.let{ AnimationEvent.Start(animator) } ?: null)
        }
    }

    /**
     * Cancelling first, before nulling the field, lets the resulting cancel and end callbacks
     * still produce events; afterwards listener is null, so later starts run with no listener
     * attached.
     */
    override fun stop() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        // Each call replaces the field with a fresh animator built from the given keyframe values;
        // for example 0f, 1f animates from 0 to 1.
        animator = ObjectAnimator.ofFloat(view, Base64KeyDecoder.decrypt2(byteArrayOf(), 161), *values).also {
            listener?.let(it::addListener)
        }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.setDuration(duration)
        animator?.start()
    }

    /**
     * Safe to call before start() or after stop(): the null field turns it into a no-op.
     */
    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }
}
