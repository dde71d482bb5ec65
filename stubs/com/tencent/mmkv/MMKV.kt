// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native store can't load here: a key-value
// store kept in Android's SharedPreferences, one preferences file per MMKV id. Like MMKV it is both
// the SharedPreferences and its Editor; writes apply at once.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val mmapID: String) : SharedPreferences, SharedPreferences.Editor {

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        @Volatile
        private var appContext: Context? = null
        private val instances = HashMap<String, MMKV>()

        /** Sets up the store; returns the folder the data lives in, as MMKV does. */
        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            appContext = app
            return app.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            checkNotNull(appContext) { "You should Call MMKV.initialize() first." }
            synchronized(instances) {
                return instances.getOrPut(mmapID) { MMKV(mmapID) }
            }
        }
    }

    // the preferences of the app that initialised the store last
    private val prefs: SharedPreferences
        get() = appContext!!.getSharedPreferences(mmapID, Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String): Boolean = decodeBool(key, false)

    // MMKV keeps every value as encoded bytes and reads them back as the type asked for: a number
    // or a boolean reads as the other (0/1, non-zero), anything else gives the default; it never
    // throws on a value stored under another type.
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = when (val v = stored(key)) {
        is Boolean -> v
        is Number -> v.toLong() != 0L
        else -> defaultValue
    }

    fun decodeInt(key: String, defaultValue: Int): Int = when (val v = stored(key)) {
        is Number -> v.toInt()
        is Boolean -> if (v) 1 else 0
        else -> defaultValue
    }

    fun decodeLong(key: String, defaultValue: Long): Long = when (val v = stored(key)) {
        is Number -> v.toLong()
        is Boolean -> if (v) 1L else 0L
        else -> defaultValue
    }

    fun decodeString(key: String, defaultValue: String): String = stored(key) as? String ?: defaultValue

    private fun stored(key: String?): Any? = prefs.all[key]

    // SharedPreferences
    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getString(key: String?, defValue: String?): String? = stored(key) as? String ?: defValue

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        prefs.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = decodeInt(key.orEmpty(), defValue)

    override fun getLong(key: String?, defValue: Long): Long = decodeLong(key.orEmpty(), defValue)

    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = decodeBool(key.orEmpty(), defValue)

    override fun contains(key: String?): Boolean = prefs.contains(key)

    override fun edit(): SharedPreferences.Editor = this

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    // SharedPreferences.Editor: each call is written at once, as in MMKV
    override fun putString(key: String?, value: String?): SharedPreferences.Editor = also { prefs.edit().putString(key, value).apply() }

    override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor =
        also { prefs.edit().putStringSet(key, values).apply() }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor = also { prefs.edit().putInt(key, value).apply() }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor = also { prefs.edit().putLong(key, value).apply() }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = also { prefs.edit().putFloat(key, value).apply() }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor =
        also { prefs.edit().putBoolean(key, value).apply() }

    override fun remove(key: String?): SharedPreferences.Editor = also { prefs.edit().remove(key).apply() }

    override fun clear(): SharedPreferences.Editor = also { prefs.edit().clear().apply() }

    override fun commit(): Boolean = true

    override fun apply() {}
}
