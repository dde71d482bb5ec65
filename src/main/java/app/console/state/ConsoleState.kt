package app.console.state

import app.base.lib.core.ui.arch.viewmodel.BaseViewModel
import support.livedata.GoldLiveData

class ConsoleState : BaseViewModel() {
    val flag = GoldLiveData<Boolean>()
}
