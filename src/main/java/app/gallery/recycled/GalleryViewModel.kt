/*
 * Exposes the repository's media and bucket LiveData to the UI and forwards load requests to it in
 * viewModelScope coroutines, which are cancelled when the ViewModel is cleared. The load methods
 * return nothing, so the state the UI can read here is those LiveData and selectedPosition.
 */
package app.gallery.recycled

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.mvvm.UiEventViewModel
import kotlinx.coroutines.launch
import app.gallery.ui.recycled.MediaRepository
import app.util.codec.StringDecoder

class GalleryViewModel(
    private val repository: MediaRepository
) : UiEventViewModel() {

    val mediaData = repository.mediaLiveData

    /** The position of the card shown. */
    var selectedPosition = 0
    val bucketList = repository.bucketsLiveData

    fun getMediaData(
        context: Context,
        bucketId: String,
        offset: Int,
        limit: Int,
        sortOrder: String
    ) {
        // Each call launches its own coroutine, and nothing here cancels or orders overlapping
        // page loads.
        viewModelScope.launch {
            repository.getMediaData(
                context,
                bucketId,
                offset,
                limit,
                sortOrder
            )
        }
    }

    fun getBuckets(context: Context) {
        viewModelScope.launch {
            repository.getBuckets(context)
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
        private val TAG = StringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * Ignores modelClass and always builds a GalleryViewModel, hence the unchecked cast.
     */
    class ViewModelFactory(private val repository: MediaRepository) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(repository) as T
        }
    }
}
