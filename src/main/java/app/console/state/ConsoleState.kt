package app.console.state

import app.core.viewmodel.BaseViewModel
import app.livedata.GoldLiveData

class ConsoleState : BaseViewModel() {
    val flag = GoldLiveData<Boolean>()
}
