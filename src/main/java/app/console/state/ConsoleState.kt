package app.console.state

import app.base.lib.core.ui.arch.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData as GoldLiveData

class ConsoleState : BaseViewModel() {
    val flag = GoldLiveData<Boolean>()
}
