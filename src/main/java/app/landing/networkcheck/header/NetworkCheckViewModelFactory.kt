/*
 * Builds the header view model with a new NetworkCheckImpl each time ViewModelProvider asks for
 * one, and throws IllegalArgumentException for any other requested class.
 */
package app.landing.networkcheck.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.security.impl.NetworkCheckImpl
import app.landing.networkcheck.header.AdLog as ScenesViewModel
import app.util.codec.StringDecoder as ByteDecoder

/**
 * ViewModel Factory for NetworkCheckHeaderFragment
 */
class NetworkCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for the view model class or any of its supertypes, so a request for
        // ViewModel itself also gets this model.
        if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST") return ScenesViewModel(
                NetworkCheckImpl()) as T
        } else {
            throw IllegalArgumentException(ByteDecoder.decode(byteArrayOf(), 179))
        }
    }
}
