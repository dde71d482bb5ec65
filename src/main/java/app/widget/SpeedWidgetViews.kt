/*
 * Builds the RemoteViews for the speed widget. They hold formatted speed text, a progress bar
 * scaled against the highest speed seen, and two click targets that broadcast to ActionReceiver.
 * The running maximum is read from and written to PermissionStore's key-value store, so it carries
 * over between calls.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.receiver2.ActionReceiver
import app.shell.TrafficStatsHelper
import app.permission.autostart.common.PermissionStore
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder
import cn.wpandroideb.lictsalloy.vs.R

object SpeedWidgetViews {

    init {
        StringDecoder.decode(byteArrayOf(), 16)
    }

    /**
     * Builds an explicit intent to ActionReceiver with request code 0. PendingIntent matching
     * compares the action, so each action gets its own PendingIntent. FLAG_UPDATE_CURRENT
     * refreshes an existing match instead of adding another.
     */
    fun createBroadcast(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(context, ActionReceiver::class.java)
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildRemoteViews(context: Context, speed: Long): RemoteViews? {
        return try {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.qaz)

            val s = TrafficStatsHelper.formatSpeed(speed) + " " + TrafficStatsHelper.formatBytes(speed)
            remoteViews.setTextViewText(R.id.rbt, s)


            // This is the previous maximum, 0 when nothing has been stored yet.
            var max = PermissionStore.getInstance().kvStore.decodeLong(ByteDecoder.decode(byteArrayOf(), 29), 0)
            max = Math.max(max, speed)
            // After the max above, this holds only when speed equals or exceeds every earlier
            // value, and that value is then saved.
            if (speed >= max ) {
                PermissionStore.getInstance().kvStore
                    .encode(StringDecoder.decode(byteArrayOf(), 143), max)
            }

            // Shows speed as a percentage of the maximum. Stored max 2000 and speed 500 give 25,
            // and a speed that sets a new maximum gives 100. With speed and max both 0 the float
            // division is NaN, which toInt turns into 0.
            remoteViews.setProgressBar(R.id.r4,100,
                (speed * 1.0f / max * 100).toInt(),false)


            remoteViews.setOnClickPendingIntent(R.id.fu, createBroadcast(context, ActionReceiver.SHOW_SCENES))
            remoteViews.setOnClickPendingIntent(R.id.jnh, createBroadcast(context, ActionReceiver.RESUME))

            remoteViews
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
