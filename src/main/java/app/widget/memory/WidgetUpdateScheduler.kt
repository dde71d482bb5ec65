/*
 * Enqueues a one-time MemoryWidgetUpdaterWork through WorkManager, but only while enabled is true.
 * The work uses a fixed unique name with REPLACE, so a new call cancels any pending request under
 * that name and the latest delay wins. For example, scheduling 60 s and then 10 s leaves only the
 * 10 s request.
 */
package app.widget.memory

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.util.codec.StringDecoder as ObfuscationKeys
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {

    /**
     * Starts false, so scheduleUpdate does nothing until this flag is set.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun scheduleUpdate(context: Context, delaySeconds:Long) {
        if (!enabled) {
            return
        }
        val builder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        // A zero or negative delay builds a request with no initial delay.
        val workRequest = (if (delaySeconds > 0L) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        } else {
            builder
        }).build()
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 152),
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
