/*
 * Turns a callback that receives a LiveData into an observer bound to owner, so updates stop once
 * owner is destroyed.
 */
package app.lottery.goldfly

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import android.view.ViewGroup
import android.widget.ImageView

class OverlayObserver(
    val owner: LifecycleOwner,
    val target: FlyAnimHelper.FlyListener?,
    val imageView: ImageView,
    val startLocation: FlyAnimHelper.Bounds,
    val endLocation: FlyAnimHelper.Bounds,
    val container: ViewGroup,
    duration: Long,
) : Function1<Any, Unit> {

    /**
     * Any argument that is not a MutableLiveData throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any) {
        (p1 as MutableLiveData<*> )
            .observe(owner, ProgressObserver(this))
    }
}
