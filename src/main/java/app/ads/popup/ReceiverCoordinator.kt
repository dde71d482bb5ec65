/*
 * Holds shared state for one pending popup job and reports popup requests. On first use it
 * registers a lock-controller receiver that cancels the pending job when an intent's action
 * matches a decoded name. cancelPending also clears the registered flag. dispatchRequest suffixes
 * the flow key with the index, picks an action string by the allowed flag and reports it with the
 * cached ad type, or with a fallback when nothing is cached.
 */
package app.ads.popup

import android.content.Context
import android.content.Intent
import app.ad.loader.impl.AdCache
import app.feature.main.ads.store.AdEventReporter
import app.battery.config.LockController
import app.core.log.Logs
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder
import com.google.gson.Gson
import kotlinx.coroutines.Job
import popup.flow.scenes.FlowPopupArgs
import java.util.concurrent.atomic.AtomicBoolean

object ReceiverCoordinator {
    val gson: Gson by lazy { Gson() }
    val registered = AtomicBoolean(false)
    var pendingJob: Job? = null
    val TAG: String = StringDecoder.xorDecode(byteArrayOf(), 178)

    /**
     * Runs once, when the object is first touched, so the receiver exists only after some member
     * of this object has been accessed.
     */
    init {
        LockController.registerReceiver(object : LockController.ActionReceiver {
            override fun onReceive(context: Context, intent: Intent) {
                // the expected action name is stored xor-chained over its bytes
                val bytes = byteArrayOf()
                // Walks from the last byte down to index 1, xoring each byte with its
                // still-encoded predecessor; index 0 then takes the fixed key.
                var i = bytes.size - 1
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 142).toByte()
                val shouldCancel = String(bytes, Charsets.UTF_8) == intent.action
                if (shouldCancel) {
                    cancelPending()
                }
            }
        })
    }

    fun cancelPending() {
        Logs.logError(
            TAG,
            StringCipher.decrypt(byteArrayOf(), 242)
        )
        pendingJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        // The flag is reset even when there was no job or it had already finished.
        registered.set(false)
    }

    fun dispatchRequest(eventType: String, args: FlowPopupArgs, index: Int, allowed: Boolean) {
        // Mutates the caller's args: key "k" with index 2 becomes "k#2", and each further call
        // appends another suffix.
        args.flowKey = args.flowKey + '#' + index
        val action = if (allowed) {
            StringCipher.decrypt(byteArrayOf(), 189)
        } else {
            StringDecoder.xorDecode(byteArrayOf(), 137)
        }
        val flowKey = args.flowKey
        val cached = AdCache.getInstance().lookup(eventType)
        val requestType = cached?.type ?: StringDecoder.xorDecode(byteArrayOf(), 67)
        AdEventReporter.reportEvent(flowKey, action, eventType, requestType, StringDecoder.xorDecode(byteArrayOf(), 8))
    }
}
