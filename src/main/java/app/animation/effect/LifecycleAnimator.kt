/*
 * Ties an animation to a lifecycle: the constructor registers an observer that resumes on create,
 * pauses on stop and stops on destroy. It then hands the event LiveData to the caller's block so
 * the caller can subscribe. Subclasses implement start, stop, resume and pause, and publish
 * AnimationEvent values through events or eventsStateData, which are the same object.
 */
package app.animation.effect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.livedata.GoldLiveData
import androidx.lifecycle.Lifecycle
import app.core.util.lifecycle.ktx.obscure.ObscureObservers
import app.lifecycle.callbacks.ComponentLifecycleListener
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

abstract class LifecycleAnimator(
    owner: LifecycleOwner,
    block: (state: GoldLiveData<AnimationEvent>) -> Unit,
) {
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Created on first access through StateFactory; passing it to block at the end of init forces
     * that creation.
     */
    protected val events: GoldLiveData<AnimationEvent> by lazy(StateFactory)

    val eventsStateData: MutableLiveData<AnimationEvent>
        get() = events

    init {
        this.lifecycleOwner = owner
        // Null is checked below, so without a lifecycle no observer is added and nothing is paused
        // or stopped automatically.
        val lifecycle: Lifecycle? = owner.lifecycle
        val observer = object : ComponentLifecycleListener {
            override fun onCreate(source: LifecycleOwner) {
                resume()
            }

            override fun onStart(source: LifecycleOwner) {}

            override fun onResume(source: LifecycleOwner) {}

            override fun onPause(source: LifecycleOwner) {}

            override fun onDestroy(source: LifecycleOwner) {
                stop()
                // Unregister the wrapped observer itself
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }

            override fun onStop(source: LifecycleOwner) {
                pause()
            }
        }
        if (lifecycle != null) {
            ObscureObservers.addObscureObserver(lifecycle, observer)
        }
        // This runs inside the base constructor, so subclass property initializers have not run
        // yet while block executes.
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
