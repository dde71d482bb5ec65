/*
 * On first access to the object, logs a message through AppLog, then creates a low-importance
 * notification channel with lights and badge turned off.
 */
package app.input.util
import app.util.codec.StringDecoder as ObfuscationKeys

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.ui.context.getApplication
import app.util.codec.StringDecoder as Base64KeyDecoder

object NotificationChannelInitializer {
  init {
    AppLog.logMessage(ObfuscationKeys.decode(byteArrayOf(), 78), ObfuscationKeys.decode(byteArrayOf(), 247))

    // Notification channels exist only on API 26 and above, so on older versions only the log call
    // runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = ObfuscationKeys.decode(byteArrayOf(), 255)
      val channelName = ObfuscationKeys.decode(byteArrayOf(), 17)
      val importance = NotificationManager.IMPORTANCE_LOW

      val channel = NotificationChannel(channelId, channelName, importance).apply {
        enableLights(false)
        setShowBadge(false)
      }

      val context = getApplication()
      // A null service throws NullPointerException, and a non-NotificationManager fails the cast;
      // either error escapes the object's initializer and aborts it.
      val notificationManager = (context.getSystemService(Base64KeyDecoder.decrypt2(byteArrayOf(), 99))
        ?: throw NullPointerException(Base64KeyDecoder.decrypt2(byteArrayOf(), 170))) as NotificationManager

      notificationManager.createNotificationChannel(channel)
    }

    ObfuscationKeys.decode(byteArrayOf(), 31)
    ObfuscationKeys.decode(byteArrayOf(), 227)
  }
}
