// Stand-in for the Kotlin helpers of drakeet's obscure lifecycle observers (com.drakeet.purewriter,
// not published), under the path its callers import.
package app.core.util.lifecycle.ktx.obscure

import androidx.lifecycle.Lifecycle
import app.lifecycle.callbacks.ComponentLifecycleListener
import app.lifecycle.callbacks.StateChangeListener
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

object ObscureObservers {

    @JvmStatic
    fun addObscureObserver(lifecycle: Lifecycle, observer: ComponentLifecycleListener) {
        lifecycle.addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
    }

    @JvmStatic
    fun addObscureObserver(lifecycle: Lifecycle, observer: StateChangeListener) {
        lifecycle.addObserver(ObscureLifecycleEventObserverWrapper(observer))
    }
}
