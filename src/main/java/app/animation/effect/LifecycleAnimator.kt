package app.animation.effect

import OOO0O00.oOOoo00O.o0000o0O_2
import OOO0O00.oOOoo00O.oO0OoOO_2
import android.view.View
import app.livedata.GoldLiveData
import androidx.lifecycle.Lifecycle
import app.core.util.lifecycle.ktx.obscure.ObscureObservers
import app.lifecycle.callbacks.ComponentLifecycleListener
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

abstract class LifecycleAnimator(
    owner: oO0OoOO_2,
    block: (state: GoldLiveData<AnimationEvent>) -> Unit,
) {
    var lifecycleOwner: oO0OoOO_2? = null

    protected val events: GoldLiveData<AnimationEvent> by lazy(StateFactory)

    val eventsStateData: o0000o0O_2<AnimationEvent>
        get() = events

    init {
        this.lifecycleOwner = owner
        val lifecycle: Lifecycle? = owner.lifecycle
        val observer = object : ComponentLifecycleListener {
            override fun onCreate(source: oO0OoOO_2) {
                resume()
            }

            override fun onStart(source: oO0OoOO_2) {}

            override fun onResume(source: oO0OoOO_2) {}

            override fun onPause(source: oO0OoOO_2) {}

            override fun onDestroy(source: oO0OoOO_2) {
                stop()
                // Unregister the wrapped observer itself
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }

            override fun onStop(source: oO0OoOO_2) {
                pause()
            }
        }
        if (lifecycle != null) {
            ObscureObservers.addObscureObserver(lifecycle, observer)
        }
        block(events)
    }

    /**
     * @param duration animation duration
     * @param values the values used as animated properties
     */
    abstract fun start(target: View, duration: Long, vararg values: Float)

    /** [start] under the name the game pages call it. */
    fun animate(target: View, duration: Long, vararg values: Float) = start(target, duration, *values)

    abstract fun stop()

    abstract fun resume()

    abstract fun pause()
}
