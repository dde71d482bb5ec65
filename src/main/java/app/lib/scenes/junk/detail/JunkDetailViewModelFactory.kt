/*
 * Creates a JunkDetailViewModel for whatever class is requested and casts it unchecked to the
 * requested type.
 */
package app.lib.scenes.junk.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkDetailViewModel() as T
}
