package com.vellafen.sceneslib.ui.scenes.model.networktest

import android.os.Handler
import android.os.Looper
import app.net.progress.ProgressInterceptor
import app.net.progress.ProgressListener
import app.networktest.NetworkDownloadListener
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.blackholeSink

/**
 * The speed test's download: fetches [url] and reports the bytes as they come to [progressListener]
 * (through [NetworkDownloadListener]); a failure, the end of the file and [stop] go to it on the
 * main thread, and the listener is closed once.
 */
class NetworkDownloadManager(private val url: String) {
    var progressListener: ProgressListener? = null
    private val main = Handler(Looper.getMainLooper())
    private val closed = AtomicBoolean()
    private var call: Call? = null

    fun start() {
        try {
            val listener = NetworkDownloadListener(this, Ref.LongRef(), Ref.LongRef())
            val client = OkHttpClient.Builder().addNetworkInterceptor(ProgressInterceptor(listener)).build()
            call = client.newCall(Request.Builder().url(url).build()).also { it.enqueue(DownloadCallback()) }
        } catch (e: Exception) {
            progressListener?.onFailed(e)
        }
    }

    fun stop() {
        if (closed.compareAndSet(false, true)) {
            call?.cancel()
            progressListener?.onClose()
        }
    }

    private inner class DownloadCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            main.post { if (!closed.get()) progressListener?.onFailed(e) }
        }

        override fun onResponse(call: Call, response: Response) {
            response.use { it.body?.source()?.readAll(blackholeSink()) }
            main.post { if (!closed.get()) progressListener?.onStatusChanged(response.isSuccessful) }
        }
    }
}
