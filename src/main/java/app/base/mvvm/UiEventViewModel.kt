package app.base.mvvm

import OOO0O00.oOOoo00O.o0000o0O_2
import app.core.viewmodel.BaseViewModel
import app.net.result.NothingValue

abstract class UiEventViewModel : BaseViewModel() {
    val loadingEvent = o0000o0O_2<NothingValue?>()
    val finishEvent = o0000o0O_2<Boolean>()
}
