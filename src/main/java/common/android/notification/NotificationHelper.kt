/*
 * Looks up the NotificationManager once when constructed and posts through it; posting again with
 * an id that is still shown replaces that notification.
 */
package common.android.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/** Posts notifications through the system's [NotificationManager]. */
class NotificationHelper(context: Context) {
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
}
