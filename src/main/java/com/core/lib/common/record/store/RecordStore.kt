package com.core.lib.common.record.store

import com.tencent.mmkv.MMKV

/** Counters kept by key, each with the time it was last saved. */
object RecordStore {

    class Record(@JvmField val count: Int, @JvmField val timestamp: Long)

    private val kv: MMKV
        get() = MMKV.mmkvWithID("record_store")

    /** The record saved under [key], or null if none was. */
    @JvmStatic
    fun getRecord(key: String): Record? {
        if (!kv.contains("$key.count")) return null
        return Record(kv.decodeInt("$key.count", 0), kv.decodeLong("$key.time", 0L))
    }

    /** Saves [count] under [key], stamped with the time now. */
    @JvmStatic
    fun saveRecord(key: String, count: Int) {
        kv.encode("$key.count", count)
        kv.encode("$key.time", System.currentTimeMillis())
    }
}
