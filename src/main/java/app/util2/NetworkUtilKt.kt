/*
 * Reports whether the device has an active connection, using the system connectivity service
 * reached through the app context.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.util.codec.StringDecoder as TextDecoder
import app.ui.context.getAppContext

/**
 * The unchecked cast throws if the service is missing or of another type; isNetworkAvailable
 * catches this.
 */
fun getConnectivityManager() = getAppContext().getSystemService(
    TextDecoder.decode(byteArrayOf(), 196)
) as ConnectivityManager

fun isNetworkAvailable(): Boolean {
    try {
        val connectivityManager = getConnectivityManager()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null active network yields null capabilities, so the result is false.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else
            connectivityManager.activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        // Any failure, including the cast, is printed and ends in false below.
        e.printStackTrace()
    }

    return false
}
