package app.base.arch.core.mvvm.livedata

import androidx.lifecycle.MutableLiveData
import app.common.lib.base.core.state.types.Success

/** A LiveData of a view model's result, held as a [Success] state of [T]. */
class ResultLiveData<T> : MutableLiveData<Success<T>>() {

    /** Posts a state whose value is not typed as [T] (the hotspot view model's start result). */
    @Suppress("UNCHECKED_CAST")
    fun setValue(state: Success<*>?) {
        super.setValue(state as Success<T>?)
    }
}
