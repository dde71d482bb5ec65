// ViewModelStore's map and ViewModel.clear() under the obfuscated names the code's inlined copy of
// ViewModelProvider.get() uses.
@file:Suppress("FunctionName")

package OOO0O00.oOOoo00O

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreAccess

/** The store's key -> ViewModel map. */
val ViewModelStore.o00Ooo0o: MutableMap<String, ViewModel>
    get() = StoreMap(this)

/** ViewModel.clear() */
fun ViewModel.o0O0OO0() = ViewModelStoreAccess.clear(this)

private class StoreMap(private val store: ViewModelStore) : AbstractMutableMap<String, ViewModel>() {

    override fun get(key: String): ViewModel? = ViewModelStoreAccess.get(store, key)

    /** Stores [value]; the store itself clears the ViewModel it replaces, so none is handed back. */
    override fun put(key: String, value: ViewModel): ViewModel? {
        ViewModelStoreAccess.put(store, key, value)
        return null
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, ViewModel>>
        get() = ViewModelStoreAccess.keys(store).mapNotNullTo(LinkedHashSet()) { key ->
            ViewModelStoreAccess.get(store, key)?.let { vm ->
                object : MutableMap.MutableEntry<String, ViewModel> {
                    override val key: String = key
                    override val value: ViewModel = vm
                    override fun setValue(newValue: ViewModel): ViewModel = throw UnsupportedOperationException()
                }
            }
        }
}
