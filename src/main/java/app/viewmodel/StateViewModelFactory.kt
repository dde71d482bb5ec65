/*
 * Builds a StateViewModel when the requested class is StateViewModel or one of its supertypes, and
 * throws IllegalArgumentException for any other class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StateViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(StateViewModel::class.java)) {
            // The unchecked cast holds because modelClass is StateViewModel or a supertype of it.
            StateViewModel() as T
        } else {
            throw IllegalArgumentException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 160))
        }
    }
}
