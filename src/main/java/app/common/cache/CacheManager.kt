package app.common.cache

import android.content.Context
import app.di.AppGraph

/** Cached JSON texts by key, with the time each was stored, kept in the app's preferences. */
class CacheManager private constructor() {

    class Entry(val topWords: String, val fetchedAt: Long)

    private val prefs
        get() = AppGraph.baseAppComponent.context().getSharedPreferences("cache_manager", Context.MODE_PRIVATE)

    fun get(key: String): Entry? {
        val text = prefs.getString("v:$key", null) ?: return null
        return Entry(text, prefs.getLong("t:$key", 0L))
    }

    fun put(key: String, json: String) {
        prefs.edit().putString("v:$key", json).putLong("t:$key", System.currentTimeMillis()).apply()
    }

    companion object {
        @JvmStatic
        val instance = CacheManager()
    }
}
