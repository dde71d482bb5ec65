package lottery.model.holder

import app.util.coroutines.CoroutineUtils
import app.crash.report.LogHelper
import com.google.gson.Gson
import app.mirorio.model.MirorioResponse
import com.tz.gg.kits.newtab.item.IIconTextTabItem
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as StringCipher

/**
 * 彩票配置仓库单例。
 * - [store] 由内置 json 解析出的配置对象，解析失败时为 null
 * - [itemMapLazy] 按类型保存的页面
 */
class LotteryStore {

    fun addItem(item: IIconTextTabItem) {
        itemMapLazy[item.type] = item
    }

    /** The main screen's tab pages by type ([addItem]). */
    val tabItemMap: Map<Int, IIconTextTabItem>
        get() = itemMapLazy

    /** The tab config: the built-in one ([store]). */
    val tabConfig: MirorioResponse?
        get() = store

    /** [addItem] under the name the main screen calls. */
    fun register(item: IIconTextTabItem) = addItem(item)

    /** Adds a tab page that states its members as properties. */
    fun register(page: app.ui.tabs.page.SimpleTabPage) = addItem(page.tabItem)

    /** [findItemByType] under the name the tab pages call. */
    fun resolveTabType(type: Int) = findItemByType(type)

    fun findItemByType(type: Int) =
        store?.items?.find { it.type == type }?.value ?: 0

    val store by CoroutineUtils.deferred {
        val json = StringDecryptorRoot.decrypt(byteArrayOf(), 68)
        LogHelper.logError(
                StringCipher.decode(byteArrayOf(), 250),
                StringCipher.decode(byteArrayOf(), 113) + json
        )
        try {
            Gson().fromJson(json, MirorioResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val itemMapLazy by CoroutineUtils.deferred {
        mutableMapOf<Int, IIconTextTabItem>()
    }

    companion object {

        val instance by CoroutineUtils.deferred { LotteryStore() }

        @JvmStatic
        fun getStore(): LotteryStore = instance
    }

    /** The store, under the name the tab pages reach it by. */
    object TabTypeResolver {
        val instance: LotteryStore
            get() = LotteryStore.instance
    }
}
