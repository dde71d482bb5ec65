package app.base.mvvm

import androidx.lifecycle.MutableLiveData
import app.net.result.NothingValue

abstract class ScopedViewModel : UiEventViewModel() {
    val exitEvent = MutableLiveData<Boolean>()
    val progressEvent = MutableLiveData<NothingValue>()

    val lazyHolder = lazy {
        o0OoOOo.o00Ooo0o.o00Ooo0o.ooO00.o00Ooo0o.oOooO0o(this)
    }
}
