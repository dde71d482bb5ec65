/*
 * Holds Rx subscriptions passed to showMessage in one CompositeDisposable and disposes them all
 * when the ViewModel is cleared. It also exposes a LiveData of ActiveStatus for observers and a
 * helper that runs coroutines in viewModelScope, which ends with the ViewModel.
 */
package app.feedback.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class MessageViewModel : ViewModel() {
    private val repository = CompositeDisposable()
    val messages = MutableLiveData<ActiveStatus>()

    fun launchInViewModelScope(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) { block() }
    }

    /**
     * Only stores the Disposable; the caller must already have subscribed.
     */
    fun showMessage(message: Disposable) {
        repository.add(message)
    }

    override fun onCleared() {
        Log.i(this::class.java.simpleName, StringDecoder.decode(byteArrayOf(), 36))
        // clear() disposes every added subscription but leaves the container able to accept new
        // ones, unlike dispose().
        repository.clear()
    }
}
