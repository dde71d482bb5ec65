package app.mediation.session.registry

import com.sdk.ad.callback.listener.AdLoaderListener
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the vimedia ad SDK's mediation registry: the load listener of each strategy,
 * which the SDK reports a load to.
 */
class AdSessionRegistry private constructor() {
    class Callbacks : ConcurrentHashMap<String, AdLoaderListener>() {
        /** Sets a strategy's listener; null removes it. */
        fun put(key: String, value: AdLoaderListener?): AdLoaderListener? =
            if (value == null) remove(key) else super.put(key, value)
    }

    val callbacks = Callbacks()

    companion object {
        private val instance by lazy { AdSessionRegistry() }

        @JvmStatic
        fun instance(): AdSessionRegistry = instance
    }
}

/** Stand-in for the vimedia ad SDK's load or show error. */
class AdLoadError(
    val code: String?,
    val message: String?,
    val platformCode: String?,
    val platformMessage: String?,
) {
    fun errorCode(): String? = code

    fun describe(): String = "[$code]$message [$platformCode]$platformMessage"
}
