/*
 * Supplies JunkViewModel instances to a ViewModelProvider and rejects any other requested class by
 * throwing an IllegalArgumentException.
 */
package app.junk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder as Base64KeyDecoder

class JunkViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because this checks isAssignableFrom, asking for a supertype such as ViewModel also gets
        // a new JunkViewModel.
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return JunkViewModel() as T
        }
        throw IllegalArgumentException(
            Base64KeyDecoder.decrypt2(
                byteArrayOf(),
                116
            )
        )
    }
}
