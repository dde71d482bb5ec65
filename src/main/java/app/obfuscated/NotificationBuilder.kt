// Members of androidx.core's NotificationCompat.Builder under the obfuscated names the code's call
// lines use (import the member to use it): the private setFlag and package-private mNotification,
// which have no public name.
@file:Suppress("FunctionName", "ObjectPropertyName")

package app.obfuscated

import android.app.Notification
import androidx.core.app.NotificationBuilderAccess
import androidx.core.app.NotificationCompat

/** setFlag(mask, value): sets or clears [mask] in the notification's flags */
fun NotificationCompat.Builder.oo0oo00(mask: Int, value: Boolean) {
    val notification = O0OOOO0
    notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
}

/** The notification the builder fills in (mNotification) */
val NotificationCompat.Builder.O0OOOO0: Notification
    get() = NotificationBuilderAccess.notification(this)
