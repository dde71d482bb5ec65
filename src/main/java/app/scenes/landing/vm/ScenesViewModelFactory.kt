package app.scenes.landing.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the scene runner's [ScenesViewModel], shared by the runner and its fragments. */
class ScenesViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScenesViewModel() as T
}
