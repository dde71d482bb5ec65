/*
 * Supplies NewsMultiViewModel, built with ResourceStrings, to ViewModelProvider and throws
 * IllegalArgumentException for any other requested class.
 */
package app.news.multi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.api.support.ResourceStrings
import app.util.codec.StringDecoder

class NewsViewModelFactory :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is NewsMultiViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            return NewsMultiViewModel(ResourceStrings) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 129))
    }

}
