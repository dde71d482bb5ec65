// Reaches the package-private field of NotificationCompat.Builder that the code reads
// under an obfuscated name (see app/obfuscated/NotificationBuilder.kt). It lives in this package because
// Java package-private members can only be reached from here.
package androidx.core.app

object NotificationBuilderAccess {
    /** The notification the builder fills in; setSmallIcon and setContent write into it. */
    @JvmStatic
    fun notification(builder: NotificationCompat.Builder): android.app.Notification = builder.mNotification
}
