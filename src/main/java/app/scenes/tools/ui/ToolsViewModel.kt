/*
 * Backs the tools screen: at creation it loads menu items from the data source in a coroutine,
 * stores each item's resolveType result in its retryCount, and posts the list to toolsLiveData.
 * updateMenuConfig later saves that posted list back, and two helpers log cache flags for
 * debugging.
 */
package app.scenes.tools.ui

import android.content.Context
import app.base.mvvm.UiEventViewModel
import app.cache.loader.CacheFactory
import app.torch.tools.model.ToolsData
import app.tools.menu.source.ToolMenuDataSource
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util2.Logger
import app.util2.launchCatching
import app.util.codec.StringDecoder
import app.livedata.GoldLiveData

class ToolsViewModel(
    private val menuDataSource: ToolMenuDataSource
) : UiEventViewModel() {

    val toolsLiveData = GoldLiveData<ToolsData>()

    init {
        launchCatching {
            toolsLiveData.postValue(loadToolsData())
        }
    }

    fun logInstallAllowed(context: Context) {
        val allowed = CacheFactory.create().value.isInstallAllowed(context)
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 108), "${StringDecryptorRoot.decrypt(byteArrayOf(), 236)}$allowed")
    }

    fun logPendingApply(context: Context) {
        val pending = CacheFactory.create().value.isPendingApply(context)
        Logger.logDebug(StringDecryptorRoot.decrypt(byteArrayOf(), 148), "${StringDecryptorRoot.decrypt(byteArrayOf(), 132)}$pending")
    }

    // Writes the currently shown menu items back to the data source.
    fun updateMenuConfig() {
        launchCatching {
            // Returns quietly when nothing has been posted yet or the item list is null, so an
            // early call saves nothing.
            val toolsData = toolsLiveData.value ?: return@launchCatching
            val items = toolsData.items ?: return@launchCatching
            menuDataSource.saveMenuItems(items)
        }
    }

    suspend fun loadToolsData(): ToolsData {
        val items = menuDataSource.loadMenuItems()
        items.forEach { item ->
            val selectedId = menuDataSource.resolveType(item.type)
            // Items are changed in place, so these values go along when updateMenuConfig saves
            // them.
            item.retryCount = selectedId
        }
        return ToolsData(items)
    }
}
