// Obfuscated names of androidx.lifecycle (lifecycle 2.3.1) that the code still names: ViewModelProvider's
// nested factory types, which the library keeps package-private.
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.oOOoo00O

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider, with the nested factory types the inlined get() code tests for. */
open class oOoOOoOO(owner: ViewModelStoreOwner) : ViewModelProvider(owner) {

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
