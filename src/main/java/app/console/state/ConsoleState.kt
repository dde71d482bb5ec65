package app.console.state

import app.core.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData as GoldLiveData

class ConsoleState : BaseViewModel() {
    val flag = GoldLiveData<Boolean>()
}
