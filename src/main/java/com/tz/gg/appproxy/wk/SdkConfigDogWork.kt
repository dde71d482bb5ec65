/*
 * Runs a background worker that, when SdkState reports the SDK enabled, checks for a missing
 * advertising ID, stored keys and referrer token, and asks Global.requester for each one that is
 * missing while logging the outcome. The worker's future is completed with success once those
 * checks end. Finished work records are then pruned and tokenDone is requested. Log lines go
 * through a channel opened with a companion key built from logTag.
 */
package com.tz.gg.appproxy.wk

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import app.util.codec.StringDecoder as MaskDecoder

import com.ads.id.google.client.impl.AdIdClient
import app.core.log.Logs
import com.sdk.core.base.SdkState
import com.sdk.core.base.config.SdkConfig
import com.sdk.core.base.global.Global
import app.util.codec.StringDecoder as JoinDecoder
import app.util.codec.StringDecoder as ByteDecoder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkConfigDogWork(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    /**
     * Returns a future that the launched coroutine completes; the only result set here is success,
     * whether or not SdkState is enabled.
     */
    override fun startWork() = CallbackToFutureAdapter.getFuture<Result> { cb ->

        GlobalScope.launch {
            if (SdkState.enabled) {
                // A null advertising ID triggers a token request with argument 0; a non-null value
                // is only logged.
                if (AdIdClient.getInstance().getAdGoogleADId() == null) {
                    getStore().warn("$logTag${ByteDecoder.decode(byteArrayOf(), 135)}")
                    Global.requester.token(0L)
                } else {
                    getStore().info("$logTag${ByteDecoder.decode(byteArrayOf(), 150)}")
                }
                if (SdkConfig.getLastKeys() == null) {
                    Global.requester.tokenKeys(3L)
                    getStore().info(ByteDecoder.decode(byteArrayOf(), 193))

                }
                if (SdkState.getGoogleReferrerToken() == null) {
                    Global.requester.tokenReferrer(1L)
                    getStore().info(MaskDecoder.decode(byteArrayOf(), 93))
                }
            }
            // Success is reported before pruning and tokenDone, so those steps run after
            // WorkManager already sees the work as finished.
            cb.set(Result.success())
            // drop finished work records from the WorkManager database
            WorkManager.getInstance(applicationContext).pruneWork()
            Global.requester.tokenDone(15L)
        }
    }

    companion object {

        // tag bytes are stored xor-chained and decoded once here
        val logTag: String = run {
            val bs = byteArrayOf()
            // Walks from the end down to index 1 so each byte is xored with its predecessor while
            // that predecessor still holds its stored value.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is xored with 64 instead; the guard avoids
            // an index error on an empty array.
            if (bs.isNotEmpty()) bs[0] = (64 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        /**
         * Reads logTag, so it must stay declared after logTag for the companion to initialize in
         * the right order.
         */
        private val cacheKey =
            JoinDecoder.decodeAppend(byteArrayOf(), 77, StringBuilder(), logTag)

        /**
         * Calls Logs.open on every log statement; nothing here keeps the returned channel.
         */
        private fun getStore(): Logs.Channel =
            Logs.open(cacheKey)
    }
}
