package app.sdk.core.engine.config

import android.content.Context
import app.cloud.config.remote.store.ConfigInit
import app.cloud.config.remote.store.ConfigStore
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/**
 * Stand-in for the vimedia SDK's online-config engine (the SDK and its config server are not served).
 * [start] fetches the ad and channel configs; with no server here each fetch fails, and the engine reports
 * that to the [ConfigStore]'s listeners as the SDK reports a result. It keeps no config of its own.
 */
object ConfigManager {
    @Volatile
    var context: Context? = null
        private set

    private val codes = HashMap<CFGTYPE, CFGCODE>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun start(context: Context, init: ConfigInit) {
        init(context)
        fetch()
    }

    /** Fetches the ad and channel configs again. */
    fun fetch() {
        for (type in listOf(CFGTYPE.CTYPE_AD, CFGTYPE.CTYPE_MM)) {
            synchronized(codes) { codes[type] = CFGCODE.FAIL_TASKING }
            ConfigStore.instance().listeners.toList().forEach { it.onConfigResult(type, CFGCODE.FAIL_TASKING) }
        }
    }

    /** The last result of a config type's fetch; a type never fetched is still fetching. */
    fun codeOf(type: CFGTYPE): CFGCODE = synchronized(codes) { codes[type] } ?: CFGCODE.FAIL_TASKING
}
