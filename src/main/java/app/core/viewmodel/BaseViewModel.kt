package app.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: an androidx [ViewModel] whose coroutines run in
 * [viewModelScope], so they are cancelled when the model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    /** Starts [block] in this model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Releases what the model holds (a shown guide, …) when it is cleared. */
    protected open fun onRelease() {
    }

    override fun onCleared() {
        onRelease()
    }
}
