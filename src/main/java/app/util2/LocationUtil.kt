/*
 * Reads the location service and permission state from the application context, and opens system
 * screens through the app context. Each getter has a @JvmStatic function alias so that Java
 * callers get method forms. The intents carry FLAG_ACTIVITY_NEW_TASK, which startActivity needs
 * when the context is not an activity.
 */
package app.util2

import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri

import androidx.core.content.ContextCompat

import app.ui.context.getAppContext
import app.ui.context.getApplication
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class LocationUtil {
    companion object {
        @JvmStatic
        val isLocationEnabled: Boolean
            get() {
                // If the system service lookup returns null, this throws NullPointerException
                // instead of returning false. The cast then assumes the service is a
                // LocationManager.
                val locationManager =
                    (getApplication().getSystemService(TextDecoder.decode(byteArrayOf(), 25))
                        ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 81))) as LocationManager
                return locationManager.isProviderEnabled(TextDecoder.decode(byteArrayOf(), 117))
            }

        @JvmStatic
        fun openLocationSettings() {
            val intent =
                Intent(StringDecoder.decode(byteArrayOf(), 162)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            // The data URI is built from a decoded scheme and this app's package name, with no
            // fragment.
            intent.setData(
                Uri.fromParts(
                    StringDecoder.decode(byteArrayOf(), 23),
                    getApplication().packageName, null
                )
            )
            getAppContext().startActivity(intent)
        }

        @JvmStatic
        val isLocationPermissionEnabled: Boolean
            get() {
                return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    getApplication(), TextDecoder.decode(
                        byteArrayOf(), 81
                    )
                )
            }

        @JvmStatic
        fun openLocationPermission(): Boolean {
            // Always returns true once startActivity returns. If no activity can handle the
            // intent, startActivity throws instead, so false is never returned.
            val intent =
                Intent(StringDecoder.decode(byteArrayOf(), 1)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            getAppContext().startActivity(intent)
            return true
        }

        // The forms the WiFi header calls
        @JvmStatic
        fun hasLocationPermission() = isLocationPermissionEnabled

        @JvmStatic
        @JvmName("locationEnabled")
        fun isLocationEnabled() = isLocationEnabled

        @JvmStatic
        fun openAppSettings() = openLocationPermission()

        init {
            // The decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 171)
        }
    }
}
