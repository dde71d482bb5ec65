/*
 * Builds AdActionHandler with a fresh StoreProvider for the ViewModel provider and rejects any
 * other requested class.
 */
package app.ad.status.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.store.StoreProvider
import app.util.codec.StringDecoder as Base64KeyDecoder

class AdActionHandlerFactory() : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also accepts supertypes such as ViewModel itself. Other classes throw
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdActionHandler::class.java)) {
            return AdActionHandler(StoreProvider()) as T
        }
        throw IllegalArgumentException(Base64KeyDecoder.decode(byteArrayOf(), 59))
    }
}
