package app.lib.common.base.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Pulses [view] between its size and 1.1 times it while [owner] lives (the reward buttons' call to tap). */
fun startScaleAnim(view: View, owner: LifecycleOwner) {
    val pulse = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
    ).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) pulse.cancel()
    })
    pulse.start()
}

@JvmName("startScaleAnimOn")
fun View.startScaleAnim(owner: LifecycleOwner) = startScaleAnim(this, owner)

/** The same pulse under the name the withdraw dialog calls it by. */
object ScaleAnim {
    fun playZoom(view: View, owner: LifecycleOwner) = startScaleAnim(view, owner)
}
