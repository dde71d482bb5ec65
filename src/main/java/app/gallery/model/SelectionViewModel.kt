/*
 * Holds a QuotaWindow twice: once in a LiveData for observers and once as a plain field. The two
 * are not linked. Its factory returns a new SelectionViewModel for any requested class.
 */
package app.gallery.model

import app.util.codec.StringDecoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.UiEventViewModel
import app.config.model2.QuotaWindow

class SelectionViewModel : UiEventViewModel() {

    var selections = MutableLiveData<QuotaWindow>()

    var selection = QuotaWindow()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectionViewModel() as T
        }
    }

    companion object {
        init {
            // decoded once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 175)
        }
    }
}
