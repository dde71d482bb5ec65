/*
 * Exposes two media lists from LocalMediaRepository to the UI, picks between them by a key, and
 * inserts pages on the IO dispatcher; the nested Factory builds the view model around a given
 * repository.
 */
package app.gallery.recycled

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.mvvm.UiEventViewModel
import app.data.model3.Page
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecycledViewModel(
    val repository: LocalMediaRepository,
) : UiEventViewModel() {

    val primaryItems = repository.typedMediaA
    val secondaryItems = repository.typedMediaB

    fun insert(item: Page) {
        // Runs off the main thread in viewModelScope, whose coroutines are cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    /**
     * 根据 key 选出对应的 LiveData。
     */
    fun itemsFor(key: String): LiveData<List<Page>> {
        // Only the single decoded key selects secondaryItems; any other string, including an
        // unknown one, yields primaryItems.
        return when (key) {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 31) -> secondaryItems
            else -> primaryItems
        }
    }

    class Factory(
        val repository: LocalMediaRepository,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is requested, a RecycledViewModel is
         * returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RecycledViewModel(repository) as T
    }
}
