// Members of androidx.core's NotificationCompat.Builder under the obfuscated names the code's call
// lines use (import the member to use it).
@file:Suppress("FunctionName", "ObjectPropertyName")

package app.obfuscated

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationBuilderAccess
import androidx.core.app.NotificationCompat

/** setContentTitle */
fun NotificationCompat.Builder.oO0OoOo0(title: CharSequence?): NotificationCompat.Builder = setContentTitle(title)

/** setContentText */
fun NotificationCompat.Builder.ooO0oO0o(text: CharSequence?): NotificationCompat.Builder = setContentText(text)

/** setTicker */
fun NotificationCompat.Builder.o0O0OO0(tickerText: CharSequence?): NotificationCompat.Builder = setTicker(tickerText)

/** setFlag(mask, value): sets or clears [mask] in the notification's flags */
fun NotificationCompat.Builder.oo0oo00(mask: Int, value: Boolean) {
    val notification = O0OOOO0
    notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
}

/** build */
fun NotificationCompat.Builder.o00Ooo0o(): Notification = build()

/** The notification the builder fills in (mNotification) */
val NotificationCompat.Builder.O0OOOO0: Notification
    get() = NotificationBuilderAccess.notification(this)

/** The content intent (mContentIntent, set by setContentIntent) */
var NotificationCompat.Builder.o000o00: PendingIntent?
    get() = NotificationBuilderAccess.contentIntent(this)
    set(value) {
        setContentIntent(value)
    }

/** Whether the time is shown (mShowWhen, set by setShowWhen) */
var NotificationCompat.Builder.OOO0O00_3: Boolean
    get() = NotificationBuilderAccess.showWhen(this)
    set(value) {
        setShowWhen(value)
    }
