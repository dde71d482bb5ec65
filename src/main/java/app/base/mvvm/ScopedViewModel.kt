package app.base.mvvm

import OOO0O00.oOOoo00O.o0000o0O_2
import app.net.result.NothingValue

abstract class ScopedViewModel : UiEventViewModel() {
    val exitEvent = o0000o0O_2<Boolean>()
    val progressEvent = o0000o0O_2<NothingValue>()

    val lazyHolder = lazy {
        o0OoOOo.o00Ooo0o.o00Ooo0o.ooO00.o00Ooo0o.oOooO0o(this)
    }
}
