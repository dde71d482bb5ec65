package app.base.arch.core.mvvm.livedata

import androidx.lifecycle.MutableLiveData
import app.common.lib.base.core.state.ViewState
import app.common.lib.base.core.state.types.Success

/**
 * A LiveData of a view model's state ([ViewState]: a [Success] of [T], or a state without a result yet);
 * its value reads the result, null until there is one.
 */
class ResultLiveData<T> : MutableLiveData<ViewState>() {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): Success<T>? = super.getValue() as? Success<T>
}
