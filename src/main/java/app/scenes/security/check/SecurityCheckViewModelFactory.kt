/*
 * Builds SecurityCheckViewModel instances, each backed by a new SceneRepository, and rejects every
 * other requested class.
 */
package app.scenes.security.check

import OOO0O00.oOOo00oO.o00Ooo0o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.modules.scenes.data.SceneRepository

class SecurityCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also passes when modelClass is a supertype of SecurityCheckViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SecurityCheckViewModel(SceneRepository()) as T
        }
        throw IllegalArgumentException(o00Ooo0o.oo0OoOOo(byteArrayOf(), 19))
    }
}
