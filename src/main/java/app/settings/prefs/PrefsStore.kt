/*
 * Wraps the default MMKV store in one lazily built instance and reads and writes longs and
 * booleans through it. Instance methods use keys from decoder calls, reading 0L or false when
 * absent, while companion methods take caller-given keys. All paths share the same kv.
 */
package app.settings.prefs

import app.util.codec.StringDecoder as KeyDecoder
import com.tencent.mmkv.MMKV
import app.util.codec.StringDecoder

/** 偏好设置存储 */
class PrefsStore internal constructor() {

    /**
     * Fetched once when the singleton is built, so MMKV must be initialized before the first
     * access to instance.
     */
    val kv: MMKV = MMKV.defaultMMKV()

    /** A number stored under [key] ([putLong]). */
    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    /** 设置截止时间戳 */
    fun setDeadline(deadline: Long) {
        kv.encode(KeyDecoder.decrypt(ByteArray(0), 63), deadline)
    }

    /** 获取时间戳 */
    fun getTimestamp(): Long = kv.decodeLong(KeyDecoder.decrypt(ByteArray(0), 160), 0L)

    /** 获取计数 */
    fun getCount(): Long = kv.decodeLong(StringDecoder.decrypt(ByteArray(0), 12), 0L)

    fun setTimestamp(value: Long) {
        kv.encode(StringDecoder.decrypt(ByteArray(0), 26), value)
    }

    /** 设置计数 */
    fun setCount(value: Long) {
        kv.encode(KeyDecoder.decrypt(ByteArray(0), 156), value)
    }

    /** 获取启用状态 */
    val isEnabled: Boolean
        get() = kv.decodeBool(StringDecoder.decrypt(ByteArray(0), 16), false)

    /** Whether the lock screen is switched on (the lock glue's name for [isEnabled]). */
    fun isLockOn(): Boolean = isEnabled

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * PrefsStore.
         */
        private val INSTANCE_LAZY = lazy { PrefsStore() }
        /**
         * Renaming the JVM getter avoids a signature clash with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: PrefsStore get() = INSTANCE_LAZY.value

        /**
         * instance(), getInstance() and get() all return the same lazily built object.
         */
        fun instance(): PrefsStore = instance

        fun getInstance(): PrefsStore = instance

        fun get(): PrefsStore = instance

        /** The store itself, read as preferences. */
        fun getPreferences(): MMKV = instance.kv

        /** Stores [value] under [key] in the same store. */
        fun putLong(key: String, value: Long) {
            instance.kv.encode(key, value)
        }

        fun put(key: String, value: Long) = putLong(key, value)

        /**
         * Same read as the instance getLong, so either form sees what putLong stored.
         */
        fun getLong(key: String, defaultValue: Long): Long = instance.kv.decodeLong(key, defaultValue)

        fun getBoolean(key: String, defaultValue: Boolean): Boolean = instance.kv.decodeBool(key, defaultValue)

        fun putBoolean(key: String, value: Boolean) {
            instance.kv.encode(key, value)
        }

        /**
         * Plain alias of putBoolean, as put is of putLong.
         */
        fun setFlag(key: String, value: Boolean) = putBoolean(key, value)
    }
}
