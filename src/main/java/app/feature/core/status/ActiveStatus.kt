package app.feature.core.status

import android.content.Context
import android.net.ConnectivityManager
import app.di.AppGraph

/** The type of the device's active network ("WIFI", "MOBILE" …), "" with none. */
class ActiveStatus {
    @Suppress("DEPRECATION")
    fun read(): String {
        val manager = AppGraph.baseAppComponent.context()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.typeName.orEmpty()
    }
}
