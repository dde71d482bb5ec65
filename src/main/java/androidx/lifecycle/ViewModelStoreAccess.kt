// Reaches the package-private parts of ViewModelStore and ViewModel that the code's inlined copy of
// ViewModelProvider.get() uses (see OOO0O00/oOOoo00O/ViewModelStoreMap.kt). It lives in this package
// because Java package-private members can only be called from here.
package androidx.lifecycle

object ViewModelStoreAccess {
    @JvmStatic
    fun get(store: ViewModelStore, key: String): ViewModel? = store.get(key)

    /** Stores [viewModel]; a ViewModel stored before under [key] is cleared by the store. */
    @JvmStatic
    fun put(store: ViewModelStore, key: String, viewModel: ViewModel) = store.put(key, viewModel)

    @JvmStatic
    fun keys(store: ViewModelStore): Set<String> = store.keys()

    /** ViewModel.clear(): closes its tagged resources and calls onCleared(). */
    @JvmStatic
    fun clear(viewModel: ViewModel) = viewModel.clear()
}
