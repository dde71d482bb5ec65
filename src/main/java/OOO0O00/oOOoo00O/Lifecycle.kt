// Obfuscated names of androidx.lifecycle (lifecycle 2.3.1) as the code names them: the classes, and the
// LiveData members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.oOOoo00O

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

typealias o0000o0O_2<T> = MutableLiveData<T>

typealias oO0OoOO_2 = LifecycleOwner

typealias OO00000 = ViewModel

/** Observer; an interface of its own because Java classes implement it under this name. */
fun interface o00O0OOO_2<T> : Observer<T>

/** ViewModelProvider, with the nested factory types the inlined get() code tests for. */
open class oOoOOoOO(owner: ViewModelStoreOwner) : ViewModelProvider(owner) {

    /** get(modelClass) */
    fun <T : ViewModel> o00Ooo0o(modelClass: Class<T>): T = get(modelClass)

    /** ViewModelProvider.OnRequeryFactory: told when a stored ViewModel is handed out again. */
    open class o0O0OO0_2 {
        open fun oOO00Oo(viewModel: ViewModel?) {}
    }

    /** ViewModelProvider.KeyedFactory: creates a ViewModel for a key. */
    abstract class ooO00 : o0O0OO0_2(), ViewModelProvider.Factory {
        abstract fun <T : ViewModel> ooO00(key: String, modelClass: Class<T>): T

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("create(String, Class<?>) must be called on implementations of KeyedFactory")
    }
}

/** LiveData.observe */
fun <T> LiveData<T>.o000o00(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

/** LiveData.observeForever */
fun <T> LiveData<T>.oo0oo00(observer: Observer<in T>) = observeForever(observer)

/** LiveData.getValue */
fun <T> LiveData<T>.oO0OoOo0(): T? = value

/** MutableLiveData.setValue */
fun <T> MutableLiveData<T>.o0OoOOo(value: T?) {
    this.value = value
}

/** MutableLiveData.postValue */
fun <T> MutableLiveData<T>.oOooo(value: T) = postValue(value)

/** ViewModelProvider.Factory.create */
fun <T : ViewModel> ViewModelProvider.Factory.o00Ooo0o(modelClass: Class<T>): T = create(modelClass)
