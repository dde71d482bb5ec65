package reward.progress.ui

import OOO0O00.oOOoo00O.o0000o0O_2
import androidx.lifecycle.LifecycleOwner
import app.animation.effect.AnimationEvent
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

class GoldObserverBinder(val lifecycleOwner: LifecycleOwner, val view: MySelfGoldView, gold: Float) :
    Function1<o0000o0O_2<AnimationEvent>, Unit> {
    override fun invoke(p1: o0000o0O_2<AnimationEvent>) {
        p1.observe(lifecycleOwner, GoldChangedObserver<AnimationEvent>(this))
    }

}
