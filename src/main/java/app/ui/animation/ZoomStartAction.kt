package app.ui.animation

import app.animation.effect.AnimationEvent
import app.livedata.GoldLiveData as o0000o0O_2

class ZoomStartAction : Function1<o0000o0O_2<AnimationEvent>, Unit> {
    override fun invoke(v: o0000o0O_2<AnimationEvent>) {
        // 无操作
    }
}
