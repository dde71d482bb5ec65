/*
 * Runs two ObjectAnimators on the same view at once inside an AnimatorSet, each looping forever,
 * and reports the set's callbacks as AnimationEvent values on the inherited events stream. The
 * property names come from StringDecoder.decrypt with indices 38 and 1, and both animators share
 * the same keyframe values. Duration and a decelerate interpolator are set on the set. start()
 * builds everything, pause() and resume() forward to the set, and stop() cancels it and clears the
 * references.
 */
package app.animation.effect

import app.livedata.GoldLiveData
import androidx.lifecycle.LifecycleOwner
import app.util.codec.StringDecoder
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SetAnimator(lifecycleOwner: LifecycleOwner, block: (GoldLiveData<AnimationEvent>) -> Unit) : LifecycleAnimator(
    lifecycleOwner,
    block
) {
    var animatorSet: AnimatorSet? = null
    // Once stop() has released the set, callbacks emit null instead of an event.
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            events.emit(animatorSet?.let {
                AnimationEvent.End(
                    animator
                )
            })
        }

        override fun onAnimationRepeat(animator: Animator) {
            events.emit(animatorSet?.let{ AnimationEvent.Repeat()} ?: null)
        }

        override fun onAnimationCancel(animator: Animator) {
            events.emit(animatorSet?.let { AnimationEvent.Cancel() })
        }

        override fun onAnimationStart(animator: Animator) {
            events.emit(animatorSet?.let{ AnimationEvent.Start(animator) } ?: null)
        }
    }

    /**
     * The set is cancelled while the field is still set, so its cancel and end callbacks still
     * emit events; after that, start() runs with no listener.
     */
    override fun stop() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decrypt(byteArrayOf(), 38), *values)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decrypt(byteArrayOf(), 1), *values)
        // The listener goes on the set, not on the child animators, so the Animator in Start and
        // End events is the AnimatorSet.
        listener?.let { animatorSet?.addListener(it) }
        // An AnimatorSet duration is applied to every child: with 500 ms, each property runs one
        // cycle every 500 ms.
        animatorSet?.setDuration(duration)
        // Because the children repeat infinitely, the set does not finish by itself and keeps
        // running until stop() cancels it.
        firstAnimator?.repeatCount = ValueAnimator.INFINITE
        firstAnimator?.repeatMode = ValueAnimator.RESTART
        secondAnimator?.repeatCount = ValueAnimator.INFINITE
        secondAnimator?.repeatMode = ValueAnimator.RESTART
        // The set passes this interpolator on to its children.
        animatorSet?.interpolator = DecelerateInterpolator()
        // with() makes both animators run together: start(view, 500, 0f, 1f) moves both properties
        // from 0 to 1 and restarts them from 0 on each cycle.
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun pause() {
        animatorSet?.pause()
    }
}
