// Reaches the package-private fields of NotificationCompat.Builder that the code reads and writes
// under obfuscated names (see app/obfuscated/NotificationBuilder.kt). It lives in this package because
// Java package-private members can only be reached from here.
package androidx.core.app

object NotificationBuilderAccess {
    /** The notification the builder fills in; setSmallIcon and setContent write into it. */
    @JvmStatic
    fun notification(builder: NotificationCompat.Builder): android.app.Notification = builder.mNotification

    @JvmStatic
    fun contentIntent(builder: NotificationCompat.Builder): android.app.PendingIntent? = builder.mContentIntent

    @JvmStatic
    fun showWhen(builder: NotificationCompat.Builder): Boolean = builder.mShowWhen
}
