/*
 * Lets a ViewModelProvider build AdStepController instances and rejects any other requested class
 * with an IllegalArgumentException.
 */
package app.ads.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder

class AdViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when modelClass is AdStepController or one of its supertypes, so the cast to
        // T holds.
        return if (modelClass.isAssignableFrom(AdStepController::class.java)) {
            AdStepController() as T
        } else throw IllegalArgumentException(StringDecoder.decrypt(byteArrayOf(), 121))
    }
}
