/*
 * View model base that adds exit and progress events, plus a lazy holder that yields
 * viewModelScope on first read.
 */
package app.base.mvvm

import androidx.lifecycle.MutableLiveData
import app.net.result.NothingValue
import androidx.lifecycle.viewModelScope

abstract class ScopedViewModel : UiEventViewModel() {
    val exitEvent = MutableLiveData<Boolean>()
    val progressEvent = MutableLiveData<NothingValue>()

    val lazyHolder = lazy {
        viewModelScope
    }
}
