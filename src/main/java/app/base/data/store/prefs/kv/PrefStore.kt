package app.base.data.store.prefs.kv

import com.tencent.mmkv.MMKV

/** Named key-value stores of the lock glue ([app.battery.config.ConfigConstants]): one MMKV file a name. */
object PrefStore {
    @JvmStatic
    fun open(name: String): Table = Table(MMKV.mmkvWithID(name))

    class Table(@JvmField val kv: MMKV)
}
