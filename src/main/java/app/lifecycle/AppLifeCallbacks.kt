/*
 * Runs a config poll task each time an activity resumes, and copies log files into an archive
 * directory when an activity is destroyed while the AppProxy time tracker reads zero. The copy
 * runs on the IO dispatcher. It flushes and closes the xlog appender under the write side of
 * Logs.IMPL_LOCK, copies each file whose archived copy is missing or older, and then logs how long
 * the copy took.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di.AppGraph.baseAppComponent
import app.core.log.Logs
import app.core.log.XLogFilter
import app.online.config.ConfigPollTask
import app.analytics.throttle.AppProxy
import app.common.FlushGate
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

class AppLifeCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * One instance per callbacks object, so every resume calls run on the same ConfigPollTask.
     */
    val resumeTask = ConfigPollTask()
    val flushTask = LogFlushTask()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        resumeTask.run()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroyed activity triggers the copy only when the tracker value is exactly 0; any
        // other value skips it.
        if (AppProxy.inst().timeTracker.get() == 0) {
            flushTask.run()
        }
    }

    /**
     * Each run first asks its own FlushGate for permission, then does all file work off the
     * calling thread.
     */
    class LogFlushTask : Runnable {

        val gate = FlushGate()

        override fun run() {
            // The gate is called with 60,000 and a result of -1 skips the whole run, so no
            // coroutine is launched.
            if (gate.tryAcquire(60 * 1000L) == -1L) return

            GlobalScope.launch(Dispatchers.IO) {
                val prefix = TextDecoder.decode(byteArrayOf(), 118)
                val time = System.currentTimeMillis()
                val context = baseAppComponent.context()

                // xlog 日志文件所在目录
                val sourceDir = File(context.filesDir, "")
                // 用于归档日志的目标目标目录
                val target = File(context.externalCacheDir, "logs")

                val file = File(target, "")

                if (!file.exists()) {
                    file.mkdirs()
                }

                // This is checked again after mkdirs because mkdirs can fail silently, and copying
                // into a missing or non-directory path would fail for every file.
                if (!file.exists() || !file.isDirectory) {
                    println("Dump xlog error. 'd' dir not found")
                } else {
                    // The synchronous flush comes before listing so buffered log entries are on
                    // disk before the files are copied.
                    Log.appenderFlushSync(true)

                    val logs = sourceDir.listFiles(XLogFilter)
                    if (!logs.isNullOrEmpty()) {
                        // The write lock is held across closing the appender and the whole copy
                        // loop, and the outer finally always releases it.
                        val lock = Logs.IMPL_LOCK.writeLock()
                        lock.lock()
                        try {
                            Log.appenderClose()
                            try {
                                logs.forEach { log ->
                                    val out = File(file, log.name)
                                    // 只复制目标中不存在或已过期的日志
                                    if (!out.exists() || out.lastModified() < log.lastModified()) {
                                        try {
                                            var input: BufferedSource? = null
                                            var output: BufferedSink? = null
                                            try {
                                                input = log.source().buffer()
                                                output = out.sink().buffer()
                                                output.writeAll(input)
                                                output.flush()
                                            } finally {
                                                input?.close()
                                                output?.close()
                                            }
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } finally {
                                // This runs after the loop even if the copy throws something other
                                // than an IOException, and it runs while the write lock is still
                                // held.
                                Logs.afterDump?.run()
                            }
                        } finally {
                            lock.unlock()
                        }
                    }
                }

                // The elapsed time also covers directory creation and the case where no log files
                // were found.
                val cost = System.currentTimeMillis() - time
                Logs.scoped(TextDecoder.decode(byteArrayOf(), 222)).log("[$prefix" + StringDecoder.decode(byteArrayOf(), 128) + "$cost" + StringDecoder.decode(byteArrayOf(), 172))

            }
        }
    }
}
