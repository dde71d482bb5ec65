package app.data.store.local.kv.prefs

import app.core.log.Logs

/** The ad request throttle's logs by name ([app.ads.core.pipe.config.remote.AdConfig]). */
object KeyValueStore {
    fun open(name: String): Logs.Logger = Logs.tag(name)
}
