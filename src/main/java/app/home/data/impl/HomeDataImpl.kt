package app.home.data.impl

import app.settings.prefs.PrefsStore
import app.cache.model.ParcelableState
import app.cache.model.SceneOptions
import app.cache.model.UpdateInfo
import com.google.gson.reflect.TypeToken
import cn.wpandroideb.lictsalloy.vs.R.drawable as WifiIconScenes
import app.input.util.AppLog
import app.util.codec.StringDecoder as ObfuscationKeys
import app.wifi.repository.HomeDataRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.codec.StringDecoder as StringDecryptorRoot

/**
 * HomeDataImpl
 * 1. 使用 PrefsStore.getInstance() 获取 KV 存储
 * 2. 使用 object : TypeToken<List<SceneOptions>>() {}.getType() 获取类型
 * 3. 使用 Dispatchers.IO 切换到 IO 线程
 * 4. 使用 Gson 序列化/反序列化
 */
class HomeDataImpl : HomeDataRepository {

    companion object {
        init {
            // 类加载时调用一次字符串解码，结果未使用
            StringDecryptorRoot.decrypt(byteArrayOf(), 54)
        }
    }

    override suspend fun loadStates(): List<ParcelableState> {
        return emptyList()
    }

    override suspend fun saveStates(states: List<ParcelableState>): Boolean {
        return false
    }

    /**
     * Reads the cached scene list from the key-value store on the IO dispatcher. In practice it
     * never yields null or an empty list: a missing, unparsable or empty entry falls back to the
     * eleven-entry default list built below.
     */
    override suspend fun loadCachedPagesOrNull(): List<SceneOptions>? {
        // 在 IO 线程执行
        return withContext(Dispatchers.IO) {
            val kvStore = PrefsStore.getInstance()
            // The empty-string default means an absent key reaches the raw.isNotEmpty() check as
            // "", so Gson is skipped entirely.
            val raw: String = kvStore.kv.decodeString(StringDecryptorRoot.decrypt(byteArrayOf(), 153), "")
            
            // 记录日志
            AppLog.logMessage(
                ObfuscationKeys.decode(byteArrayOf(), 80),
                ObfuscationKeys.decode(byteArrayOf(), 41) + raw
            )
            
            // Stays null unless parsing succeeds, so every failure path ends in the default-list
            // branch.
            var result: List<SceneOptions>? = null
            if (raw.isNotEmpty()) {
                // 使用 object : TypeToken<List<SceneOptions>>() 获取类型
                val type = object : TypeToken<List<SceneOptions>>() {}.getType()
                try {
                    result = Gson().fromJson<List<SceneOptions>>(raw, type)
                } catch (e: Exception) {
                    // Malformed JSON is only printed, not rethrown. Result stays null and the
                    // defaults are used.
                    e.printStackTrace()
                }
            }
            
            // 如果没有缓存，返回默认页面
            if (result == null || result.isEmpty()) {
                // Five unlocked scenes come first, then six with isLocked = true. For example, a
                // stored "[]" parses to an empty list and is replaced by this list too.
                result = mutableListOf(
                    SceneOptions(26),
                    SceneOptions(6),
                    SceneOptions(13),
                    SceneOptions(15),
                    SceneOptions(14),
                    SceneOptions(9, isLocked = true),
                    SceneOptions(8, isLocked = true),
                    SceneOptions(3, isLocked = true),
                    SceneOptions(4, isLocked = true),
                    SceneOptions(7, isLocked = true),
                    SceneOptions(23, isLocked = true)
                )
            }
            
            // This is the last expression of the withContext block, so it becomes the function's
            // return value.
            result
        }
    }

    override suspend fun loadAlternatePagesOrNull(): List<SceneOptions>? {
        return null
    }

    override suspend fun loadDefaultPagesOrNull(): List<UpdateInfo>? {
        // 在 IO 线程执行
        return withContext(Dispatchers.IO) {
            val kvStore = PrefsStore.getInstance()
            // 读取的值没有被使用
            val raw: String = kvStore.kv.decodeString(StringDecryptorRoot.decrypt(byteArrayOf(), 149), "")
            
            // 始终返回固定的默认列表
            mutableListOf(
                SceneOptions(12),
                SceneOptions(11),
                SceneOptions(2)
            )
        }
    }

    override suspend fun loadAlternateDefaultPagesOrNull(): List<UpdateInfo>? {
        return null
    }

    /**
     * Serialises the list with Gson on the IO dispatcher and writes the JSON under the key decoded
     * in the encode call. It returns true on every path, including when serialisation fails.
     */
    override suspend fun cachePages(pages: List<UpdateInfo>): Boolean {
        // 在 IO 线程执行
        return withContext(Dispatchers.IO) {
            val kvStore = PrefsStore.getInstance()
            val json = try {
                Gson().toJson(pages)
            } catch (e: Exception) {
                // If toJson throws, an empty string is written, overwriting any earlier value
                // under that key.
                e.printStackTrace()
                ""
            }
            kvStore.kv.encode(ObfuscationKeys.decode(byteArrayOf(), 152), json)
            // Nothing reports whether the write itself succeeded; the caller only ever sees true.
            true
        }
    }

    /**
     * Follows the same steps as cachePages, but writes under a key decoded with 92 rather than
     * 152. It also falls back to writing "" when serialisation fails, and always returns true.
     */
    override suspend fun savePages(pages: List<UpdateInfo>): Boolean {
        // 在 IO 线程执行
        return withContext(Dispatchers.IO) {
            val kvStore = PrefsStore.getInstance()
            val json = try {
                Gson().toJson(pages)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            kvStore.kv.encode(ObfuscationKeys.decode(byteArrayOf(), 92), json)
            true
        }
    }

    /**
     * Maps a scene id to a drawable resource. Sixteen ids have their own branch. Any other id,
     * such as 1 or 5, gets the same icon as id 9, signal boost.
     */
    override fun mapSceneToIcon(sceneId: Int): Int {
        // 使用 WifiIconScenes 常量
        return when (sceneId) {
            2 -> WifiIconScenes.wifi_icon_scenes_cool_down
            3 -> WifiIconScenes.wifi_icon_scenes_wechat_clean
            4 -> WifiIconScenes.wifi_icon_scenes_network_speed
            6 -> WifiIconScenes.wifi_icon_scenes_camera_check
            7 -> WifiIconScenes.wifi_icon_scenes_qq_speed
            8 -> WifiIconScenes.wifi_icon_scenes_uninstall_clean
            9 -> WifiIconScenes.wifi_icon_scenes_signal_boost
            11 -> WifiIconScenes.wifi_icon_scenes_security_check
            12 -> WifiIconScenes.wifi_icon_scenes_network_test
            13 -> WifiIconScenes.wifi_icon_scenes_power_speed
            14 -> WifiIconScenes.wifi_icon_scenes_network_check
            15 -> WifiIconScenes.wifi_icon_scenes_hot_sharing
            23 -> WifiIconScenes.wifi_icon_scenes_antivirus
            24 -> WifiIconScenes.wifi_icon_scenes_short_video_clean
            25 -> WifiIconScenes.wifi_icon_scenes_qq_clean
            26 -> WifiIconScenes.wifi_icon_scenes_signal_speed
            else -> WifiIconScenes.wifi_icon_scenes_signal_boost
        }
    }
}
