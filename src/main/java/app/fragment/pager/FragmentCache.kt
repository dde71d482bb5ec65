package app.fragment.pager

import app.feed.item.ItemBinder
import app.feed.item.ItemDescriptor
import app.screen.model.Result2
import kotlin.collections.HashMap
import core.common.shared.state.SharedState
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder

class FragmentCache {
    var pageLimit: Int = 3
    var maxLoaded: Int = 1
    var enabled: Boolean = false
    var preloadEnabled: Boolean = true
    val observers: GoldLiveData<Result2<ItemDescriptor>> = GoldLiveData()

    init {
        // Accesses the shared state instance; the value itself is not used.
        SharedState.getInstance().floatData
    }

    var pages: MutableMap<String, ItemBinder> = HashMap()
    var timeoutMillis: Long = 180000L

    /** The news list's ad settings, as the online config gives them (UserInfoObserver). */
    var useNewsAd: Boolean = false
    var newsFirstAd: Int = 1
    var newsAdInterval: Int = 3

    companion object {
        private val lazyInstance: Lazy<FragmentCache> = lazy { FragmentCache() }

        init {
            // Decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 42)
        }

        fun getInstance(): FragmentCache = lazyInstance.value

        // the names its callers give the one cache
        fun getConfig(): FragmentCache = getInstance()
        fun current(): FragmentCache = getInstance()
        val instance: FragmentCache @JvmName("instanceValue") get() = getInstance()
        val holder: FragmentCache get() = getInstance()
}

    fun addPage(key: String, binder: ItemBinder): FragmentCache {
        pages[key] = binder
        return this
    }

    fun getPage(key: String): ItemBinder? = pages[key]

    val current: ItemDescriptor?
        get() = observers.currentValue()?.payload

    val currentHeapItem: ItemDescriptor?
        get() = current

    /** The category list the preload asks for. */
    val defaultIndex: Int = 0
}
