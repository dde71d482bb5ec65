package app.home.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.util.scope.launchTask
import app.cache.model.UpdateInfo
import app.home.data.impl.HomeDataImpl
import app.wifi.repository.HomeRepository
import app.wire.packet.item.Group2

/** The home page's menu: its lists from [HomeRepository], loaded when the model is made. */
class HomeViewModel(private val repository: HomeRepository) : ViewModel() {
    val connectLiveData = MutableLiveData<Group2>()

    init {
        launchTask(this) { connectLiveData.value = repository.getHomeMenuData() }
    }
}

/** The header's tiles: the first of the menu's lists. */
val Group2.leading: List<UpdateInfo>? get() = updatedPrimary

class HomeViewModelFactory : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(HomeRepository(HomeDataImpl())) as T
}
