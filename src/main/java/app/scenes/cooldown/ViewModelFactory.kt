/*
 * Builds a CoolDownViewModel with no arguments for ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package app.scenes.cooldown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            return CoolDownViewModel() as T
        }
        throw IllegalArgumentException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 47))
    }

}
