package app.cloud.config.remote.store

import app.sdk.core.engine.config.listener.ConfigResultListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the vimedia SDK's config store (the SDK is not served): the configs it has fetched (none here:
 * its engine, [app.sdk.core.engine.config.ConfigManager], has no server), its result listeners, and the
 * buy-channel query, which it answers from its config: with none, no channel.
 */
class ConfigStore private constructor() {
    interface Callback {
        fun onResult(lsn: String?, markId: String?)
    }

    val listeners: MutableList<ConfigResultListener> = CopyOnWriteArrayList()

    @Volatile
    var adConfig: Any? = null

    @Volatile
    var mmConfig: Any? = null

    fun registerChannelCallback(callback: Callback) {
        callback.onResult("", "")
    }

    companion object {
        private val store = ConfigStore()

        @JvmStatic
        fun instance(): ConfigStore = store
    }
}
