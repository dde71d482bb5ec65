/*
 * Builds SignalBoostViewModel with a new ActiveStatus for ViewModelProvider and throws
 * IllegalArgumentException for any other class.
 */
package app.scenes.signalboost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.ActiveStatus
import app.util.codec.StringDecoder as Base64KeyDecoder

class SignalBoostViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // This accepts SignalBoostViewModel or any supertype of it, such as ViewModel, so the cast
        // to T holds.
        if(c.isAssignableFrom(SignalBoostViewModel::class.java)){
            return SignalBoostViewModel(ActiveStatus()) as T
        }else{
            throw IllegalArgumentException(Base64KeyDecoder.decrypt2(byteArrayOf(), 201))
        }
    }
}
