package app.ui.animation

import OOO0O00.oOOoo00O.o0000o0O_2

class ZoomStartAction : Function1<o0000o0O_2, Unit> {
    override fun invoke(v: o0000o0O_2) {
        // 无操作
    }
}
