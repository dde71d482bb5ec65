/*
 * Schedules a single SpeedWidgetUpdaterWork run through WorkManager, optionally delayed. Nothing
 * is queued unless enabled has been set to true first.
 */
package app.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util.codec.StringDecoder as ByteDecoder
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {

    fun enqueueUpdate(context: Context, delaySeconds: Long) {
        if (!WidgetUpdateScheduler.enabled) {
            return
        }

        val workRequestBuilder = OneTimeWorkRequest.Builder(
            SpeedWidgetUpdaterWork::class.java
        )

        // A zero or negative delay leaves the work with no initial delay.
        if (delaySeconds > 0) {
            workRequestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }

        val workRequest = workRequestBuilder.build()

        // REPLACE under one unique name cancels any unfinished run from an earlier call. At most
        // one widget update is therefore pending at a time.
        WorkManager.getInstance(context).enqueueUniqueWork(
            ByteDecoder.decode(byteArrayOf(), 198),
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * Starts false, so every enqueueUpdate call is ignored until something sets it.
     */
    var enabled = false
}
