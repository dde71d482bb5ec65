/*
 * Reads the connectivity service on each call, so the answer is never cached between calls.
 */
package app.netcheck.start

import android.content.Context
import android.net.ConnectivityManager
import app.di.AppGraph

/** Whether the device has a connected network now. */
object NetworkCheck {
    fun isOnline(): Boolean {
        val connectivity = AppGraph.baseAppComponent.context()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A device with no active network gives null here, which counts as offline.
        @Suppress("DEPRECATION")
        return connectivity.activeNetworkInfo?.isConnected == true
    }
}
