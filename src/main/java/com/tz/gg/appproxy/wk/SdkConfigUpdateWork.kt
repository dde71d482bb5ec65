/*
 * Runs as a WorkManager job that triggers an AppProxy cache update, polls AppProxy's config state
 * until it succeeds, fails or the checks run out, and then schedules the next run. The companion
 * builds the log tag and message strings at runtime with an in-place XOR decoder. The future
 * returned by startWork is only completed inside the background coroutine, after polling ends.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import android.text.format.DateUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alive.schedule.WorkScheduler
import app.analytics.throttle.AppProxy
import app.util.codec.StringDecoder as ConcatDecoder
import app.util.codec.StringDecoder as KeyedDecoder
import app.util.codec.StringDecoder as TextDecoder
import app.core.log.Logs
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Sdk 配置更新 Work
 */
class SdkConfigUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        @JvmField
        val tagSuffix: String = unchain(byteArrayOf(), 231)

        @JvmField
        val logTag: String = ConcatDecoder.concat(byteArrayOf(), 51, StringBuilder(), tagSuffix)

        private fun String.log() {
            createPrefs().log(this)
        }

        private fun createPrefs() = Logs.forTag(logTag)

        /**
         * 从末尾起每个字节与前一字节异或，首字节再与 key 异或，按 UTF-8 还原字符串
         */
        private fun unchain(bytes: ByteArray, key: Int): String {
            // Walks from the end so that each byte is XORed with its neighbour while that
            // neighbour is still encoded; the input array itself is overwritten.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->

            if (AppProxy.started) {
                AppProxy.createStore().putString(unchain(byteArrayOf(), 203))
                AppProxy.cached.update()
            }

            // The coroutine runs in GlobalScope, so it is not cancelled with the worker; the
            // isStopped check in the loop is what ends polling early.
            GlobalScope.launch {
                delay(10 * DateUtils.SECOND_IN_MILLIS)
                var maxRetries = 10
                var result = -1
                // 每秒检查一次配置状态，最多检查 10 次
                delay(DateUtils.SECOND_IN_MILLIS)
                // At most 10 checks one second apart, after about 11 seconds of initial delay; a
                // stopped worker leaves the loop with result still -1.
                while (isActive && !isStopped) {
                    result = AppProxy.getAppCfgState().let {
                        if (it.isFailure()) 1 else if (it.isSuccess()) 0 else -1
                    }
                    // maxRetries only drops on a pending (-1) check, so success on the fourth
                    // check logs 7, and ten pending checks log 0.
                    if (result != -1 || --maxRetries <= 0) break
                    delay(DateUtils.SECOND_IN_MILLIS)
                }

                (TextDecoder.decode(byteArrayOf(), 11) + maxRetries).log()

                // Only a success state (0) gets the 3600L interval; the future reports success on
                // both paths.
                if (result == 0) {
                    completer.set(Result.success())
                    createPrefs().putString(unchain(byteArrayOf(), 120))
                    WorkScheduler.scheduleSdkConfigUpdate(3600L)
                } else {
                    completer.set(Result.success())
                    createPrefs().putError(
                        StringBuilder().apply {
                            append(unchain(byteArrayOf(), 186))
                            append(KeyedDecoder.decrypt2(byteArrayOf(), 106))
                            append(result)
                            append(')')
                        }.toString()
                    )
                    // Failure or timeout reschedules sooner: 15L when no config id exists yet,
                    // otherwise 1800L.
                    WorkScheduler.scheduleSdkConfigUpdate(
                        if (AppProxy.getConfigId() == null) {
                            15L
                        } else {
                            1800L
                        }
                    )
                }
            }
        }
    }

    /**
     * Nothing to release here; stopping is observed through isStopped in the polling loop.
     */
    override fun onStopped() {}
}
