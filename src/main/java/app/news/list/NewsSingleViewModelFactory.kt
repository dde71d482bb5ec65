/*
 * Builds NewsSingleViewModel with the ResourceStrings object as its repository; a class that is
 * neither it nor one of its supertypes throws IllegalArgumentException.
 */
package app.news.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.news.api.support.ResourceStrings

class NewsSingleViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        if (!c.isAssignableFrom(NewsSingleViewModel::class.java)) {
            throw IllegalArgumentException(Base64KeyDecoder.decode(byteArrayOf(), 2))
        }
        @Suppress("UNCHECKED_CAST")
        return NewsSingleViewModel(ResourceStrings) as T
    }
}
