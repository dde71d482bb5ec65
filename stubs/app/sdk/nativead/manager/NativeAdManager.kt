package app.sdk.nativead.manager

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/** Stand-in for the vimedia ad SDK's native-ad store: the native data of each loaded ad by id. */
class NativeAdCache private constructor() {
    val dataMap = HashMap<Int, NativeData?>()

    companion object {
        private val lazyInstance = lazy { NativeAdCache() }

        @JvmStatic
        fun getInstance(): NativeAdCache = lazyInstance.value
    }
}

/** Stand-in for the vimedia ad SDK's native-ad manager. */
class NativeAdManager private constructor() {
    fun put(param: ADParam, data: NativeData) {
        NativeAdCache.getInstance().dataMap[param.id] = data
    }

    fun getNativeData(param: ADParam): NativeData? = NativeAdCache.getInstance().dataMap[param.id]

    companion object {
        private val lazyInstance = lazy { NativeAdManager() }

        @JvmStatic
        fun getInstance(): NativeAdManager = lazyInstance.value
    }
}
