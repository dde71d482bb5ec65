/*
 * Checks connectivity for a WorkManager job by opening a TCP socket to a fixed host on port 80
 * from a coroutine on the IO dispatcher. startWork passes the shared WorkResolver object to
 * CallbackToFutureAdapter, which calls attachCompleter. The coroutine stores the probe outcome in
 * AppNetwork.flag, the state this worker shares with other code, and completes the future with
 * success. It then calls AppNetwork.pause with WorkScheduler.secondsUntil(60), after an extra
 * pause(1500) when the probe throws.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alive.schedule.WorkScheduler
import com.app.network.state.monitor.AppNetwork
import app.core.log.Logs
import app.util.codec.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder as KeyDecoder
import java.net.InetSocketAddress
import java.net.Socket

/**
 * 网络监测任务类
 */
class NetworkUpdate(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        init {
            // Decoded once on class load; the result is not used
            StringDecoder.decrypt2(byteArrayOf(), 32)
        }

        /**
         * Builds a new logger on each call, and the probe calls it once per outcome.
         */
        private fun createLogger(): Logs.Logger {
            return Logs.create(StringDecoder.decrypt2(byteArrayOf(), 245))
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(WorkResolver)
    }

    object WorkResolver: CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        /**
         * Returns as soon as the coroutine is launched, and the future completes later from inside
         * it; the returned value only serves as the label CallbackToFutureAdapter gives the
         * future.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val socket = Socket()
                    // soTimeout limits only reads, so connect(remote) without a timeout argument
                    // waits for the system connect timeout.
                    socket.soTimeout = 5000
                    val remote =
                        InetSocketAddress(StringDecoder.decrypt2(byteArrayOf(66, 88, 73, 70, 75, 48, 107, 111, 81, 83, 86, 81, 102, 104, 49, 121, 72, 119, 61, 61, 10), 114), 80)
                    socket.connect(remote)
                    // This is true whenever connect returned, because a refused or unreachable
                    // host throws and goes to the catch instead.
                    val isValidCp = socket.isConnected
                    socket.close()
                    createLogger().log(StringDecoder.decrypt2(byteArrayOf(), 58) + isValidCp)
                    if(!isValidCp) {
                        AppNetwork.flag = false
                    }else {
                        AppNetwork.flag = true
                    }
                }catch (e: Exception){
                    // Any exception from creating, connecting or closing the socket marks the
                    // network unavailable.
                    createLogger().error(KeyDecoder.decode(byteArrayOf(), 145))
                    AppNetwork.flag = false
                    completer.set(ListenableWorker.Result.success())
                    AppNetwork.pause(1500)
                }
                // Both paths reach this line, so the work result is success even when the probe
                // failed.
                completer.set(ListenableWorker.Result.success())
                AppNetwork.pause(WorkScheduler.secondsUntil(60))
            }
            return StringDecoder.decrypt2(byteArrayOf(), 155)
        }
    }
}
