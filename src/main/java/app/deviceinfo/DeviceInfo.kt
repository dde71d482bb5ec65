package app.deviceinfo

import android.os.Build
import app.common.base.config.region.PrefixConfig
import app.di.AppGraph
import app.settings.prefs.PrefsStore
import app.common.base.core.util.store.AdLoader
import app.common.base.core.util.store.AppInfo
import app.browser.launcher.LauncherFacade
import app.analytics.throttle.AppProxy
import app.feature.core.status.ActiveStatus
import app.hardware.info.source.HardwareInfo
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder
import java.util.Locale

/**
 * Collects device properties and cached values into string maps.
 */
object DeviceInfo {
    // Cached value, kept for 30 seconds
    @JvmField
    val cache = AdLoader<String>(30000)

    /**
     * Returns a lowercased value taken from the app component unless the channel check matches
     * and the stored counter is at most 1000, in which case it is empty.
     *
     * @param forceCheck - if true, the value is returned without the prefix filter
     * @return the value, or an empty string if it doesn't start with one of the configured prefixes
     */
    @JvmStatic
    fun getNormalizedValue(forceCheck: Boolean): String {
        val cachedId =
            if (!(StringDecoder.decode(
                    byteArrayOf(),
                    121
                ) == AppProxy.channel && PrefsStore.instance.getLong(
                    ObfuscationKeys.decrypt2(byteArrayOf(), 237),
                    0
                ) <= 1000)
            ) {
                AppInfo.describe(
                    AppGraph.baseAppComponent.context()
                ).lowercase(
                    Locale.getDefault()
                )
            } else {
                ""
            }
        return if (forceCheck || cachedId.startsWith(
                PrefixConfig.primaryPrefix()
            ) || cachedId.startsWith(PrefixConfig.secondaryPrefix())
        ) {
            cachedId
        } else ""
    }

    /**
     * Builds a map of the device properties together with the cached and normalized values.
     *
     * @param forceCheck passed on to [getNormalizedValue]
     * @return HashMap of key/value sets
     */
    @JvmStatic
    fun buildDeviceInfo(forceCheck: Boolean): HashMap<String, String> {
        val map = HashMap<String, String>()
        try {
            val deviceData = deviceInfo.value
            map.putAll(deviceData)
            map[StringDecoder.decode(byteArrayOf(), 55)] = CacheId
            map[StringDecoder.decode(byteArrayOf(), 41)] = getNormalizedValue(forceCheck)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return map
    }

    // Static device properties, built on first access
    @JvmField
    val deviceInfo: Lazy<Map<String, String>> = lazy {
        val map =
            LinkedHashMap<String, String>()
        map[ObfuscationKeys.decrypt2(byteArrayOf(), 150)] = Build.BRAND
        map[ObfuscationKeys.decrypt2(byteArrayOf(), 190)] = Build.MODEL
        map[StringDecoder.decode(byteArrayOf(), 1)] =
            Build.VERSION.SDK_INT.toString()
        map[ObfuscationKeys.decrypt2(byteArrayOf(), 65)] = ActiveStatus().read()
        map[ObfuscationKeys.decrypt2(byteArrayOf(), 218)] =
            HardwareInfo.current().label
        map[ObfuscationKeys.decrypt2(byteArrayOf(), 89)] = AppProxy.appToken
        map
    }

    @JvmStatic
    val CacheId: String
        /**
         * Gets the value from the cache if it exists and isn't expired.
         * Otherwise picks a value depending on the launcher state and stores it in the cache.
         */
        get() {
            var cachedId = cache.get()
            if (cachedId.isNullOrEmpty()) {
                cachedId = if (LauncherFacade.instance.isEnabled) {
                    ObfuscationKeys.decrypt2(byteArrayOf(), 205)
                } else {
                    StringDecoder.decode(byteArrayOf(), 95)
                }
                cache.value = cachedId
                cache.timestamp = System.currentTimeMillis()
            }
            return cachedId
        }
}
