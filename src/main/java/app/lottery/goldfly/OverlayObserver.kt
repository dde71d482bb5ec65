package app.lottery.goldfly

import androidx.lifecycle.LifecycleOwner as o0OoOoO0
import OOO0O00.oOOoo00O.o0000o0O_2
import android.view.ViewGroup
import android.widget.ImageView
import OOO0O00.oOOoo00O.o000o00

class OverlayObserver(
    val owner: o0OoOoO0,
    val target: FlyAnimHelper.FlyListener?,
    val imageView: ImageView,
    val startLocation: FlyAnimHelper.Bounds,
    val endLocation: FlyAnimHelper.Bounds,
    val container: ViewGroup,
    duration: Long,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        (p1 as o0000o0O_2<*> )
            .o000o00(owner, ProgressObserver(this))
    }
}
