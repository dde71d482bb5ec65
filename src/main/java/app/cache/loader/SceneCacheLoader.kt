package app.cache.loader

import android.util.Log
import app.cache.KvStore
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneCacheLoader {
    fun refreshIfStale(checkStale: Boolean) {
        val needRefresh = if (checkStale) {
            val lastCheck = KvStore.instance.kv.decodeLong(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 108), 0
            )
            val now = System.currentTimeMillis()
            now - lastCheck > 4 * 60 * 60 * 1000 // 4 hours
        } else {
            true
        }
        if (needRefresh) {
            reloadAll()
        }
    }

    fun reloadAll() {
        val map = ScenesManager.getInstance().getSceneMap()
        Log.d(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 234),
            TextDecoder.decode(byteArrayOf(), 158) + map.size)
        for ((_, value) in map) {
            val baseScene = value as BaseScenesLanding
            baseScene.bindCallback(null)
        }
    }

    companion object {
        val instance by lazy { SceneCacheLoader() }
    }
}
