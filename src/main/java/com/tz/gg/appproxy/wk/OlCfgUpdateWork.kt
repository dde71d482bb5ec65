/*
 * Periodically decides whether to refresh the online config session and then reschedules itself.
 * The worker runs its check on a background coroutine, compares the time since the last stored
 * response with one of two thresholds picked by response status and session presence, and calls
 * SessionManager.update when due. It reports success to WorkManager whether or not an update ran,
 * then asks WorkScheduler for the next run.
 */
package com.tz.gg.appproxy.wk

import OOO0O00.oOOo00oO.o00Ooo0o
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.log.Logs
import com.google.common.util.concurrent.ListenableFuture
import app.online.config.OnlineConfig
import app.online.config.OnlinePersistence
import app.online.config.SessionManager
import app.alive.schedule.WorkScheduler
import app.util.codec.StringDecoder as ConcatStrings
import app.util.codec.StringDecoder as KeyedStrings
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        val tagName = decodeChained(byteArrayOf(), 103)
        private val workName = ConcatStrings.decodeAppend(byteArrayOf(), 36, StringBuilder(), tagName)
        /**
         * 60 minutes is 3,600,000 ms, the threshold used when a session exists.
         */
        private val fullRefreshIntervalMillis = TimeUnit.MINUTES.toMillis(60)
        /**
         * 4 hours is 14,400,000 ms, the threshold used when the stored status matches the decoded
         * value.
         */
        private val minRefreshIntervalMillis = TimeUnit.HOURS.toMillis(4)

        /**
         * Builds a fresh Logger tagged with workName on every call.
         */
        private fun getWorkManager(): Logs.Logger = Logs.tag(workName)

        // Undoes the chained XOR over the bytes (last to first), then applies the key to the first byte.
        private fun decodeChained(bytes: ByteArray, key: Int): String {
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (key xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // The returned future completes only when completer.set is called. The lambda's return
        // value, tagName, is the future's debug label.
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                getWorkManager().info(decodeChained(byteArrayOf(), 239))

                if (OnlineConfig.ol) {
                    val respAt = OnlinePersistence.getRespAt()
                    // abs makes a respAt ahead of the clock count as elapsed too: respAt 1,000 ms
                    // in the future gives 1,000.
                    val elapsed = abs(System.currentTimeMillis() - respAt)
                    val update = if (OnlinePersistence.getRespStatus() == KeyedStrings.decode(byteArrayOf(), 208)) {
                        // For example, an elapsed time of 3 hours (10,800,000 ms) is below
                        // 14,400,000, so no update runs.
                        if (elapsed >= minRefreshIntervalMillis) {
                            true
                        } else {
                            getWorkManager().debug("${o00Ooo0o.oo0OoOOo(byteArrayOf(), 178)}$elapsed${o00Ooo0o.oo0OoOOo(byteArrayOf(), 74)}$minRefreshIntervalMillis)")
                            false
                        }
                    } else if (SessionManager.getSession() != null) {
                        if (elapsed >= fullRefreshIntervalMillis) {
                            true
                        } else {
                            getWorkManager().debug("${KeyedStrings.decode(byteArrayOf(), 59)}${decodeChained(byteArrayOf(), 85)}${KeyedStrings.decode(byteArrayOf(), 173)}$elapsed${o00Ooo0o.oo0OoOOo(byteArrayOf(), 216)}$fullRefreshIntervalMillis)")
                            false
                        }
                    } else {
                        true
                    }

                    if (update) {
                        getWorkManager().debug(decodeChained(byteArrayOf(), 137))
                        SessionManager.update(false)
                    }
                }

                // Reports success before asking for the next run, with 7200 as the delay argument.
                completer.set(Result.Success())
                WorkScheduler.scheduleOlCfgUpdate(7200L)
            }
            tagName
        }
    }
}
