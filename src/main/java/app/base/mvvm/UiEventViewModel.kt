/*
 * View model base with a nullable loading event and a Boolean finish event, observed by the
 * binding screens.
 */
package app.base.mvvm

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.net.result.NothingValue

abstract class UiEventViewModel : BaseViewModel() {
    val loadingEvent = MutableLiveData<NothingValue?>()
    val finishEvent = MutableLiveData<Boolean>()
}
