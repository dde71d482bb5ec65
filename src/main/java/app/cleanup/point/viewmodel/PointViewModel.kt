/*
 * Backs the point screen's menu. getMenuList launches a coroutine in viewModelScope that loads the
 * list from MenuRepository and posts it to menuListSource, which observers read as menuLiveData.
 */
package app.cleanup.point.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.mvvm.UiEventViewModel
import app.cache.model.TypeKey
import com.suite.data.repository.MenuRepository
import kotlinx.coroutines.launch
import app.livedata.GoldLiveData

class PointViewModel: UiEventViewModel() {
    /**
     * The repository is created on its first use, inside the first launched coroutine.
     */
    private val repositoryLazy by lazy { MenuRepository() }
    private val menuListSource = GoldLiveData<List<TypeKey>>()

    var menuLiveData: GoldLiveData<List<TypeKey>> = menuListSource
    fun getMenuList() {
        viewModelScope.launch {
            // The coroutine is cancelled if the ViewModel is cleared before the fetch returns.
            menuListSource.postValue(repositoryLazy.getNearByWifis())
        }
    }
}
