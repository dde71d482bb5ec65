/*
 * Acts as a callback that takes an AnimationEvent LiveData and subscribes a GoldChangedObserver
 * tied to lifecycleOwner, so updates stop once that owner is destroyed.
 */
package reward.progress.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.animation.effect.AnimationEvent
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

class GoldObserverBinder(val lifecycleOwner: LifecycleOwner, val view: MySelfGoldView, gold: Float) :
    Function1<MutableLiveData<AnimationEvent>, Unit> {
    override fun invoke(p1: MutableLiveData<AnimationEvent>) {
        p1.observe(lifecycleOwner, GoldChangedObserver<AnimationEvent>(this))
    }

}
