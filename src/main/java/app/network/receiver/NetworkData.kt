/*
 * Keeps one shared copy of Wi-Fi and connection state as LiveData, filled by coroutines on a
 * main-thread scope from a SecurityDataSource. Creating the single instance registers a broadcast
 * receiver for four Wi-Fi actions and starts loading the current connection and the Wi-Fi list.
 * onNetworkStateChanged publishes each event and reloads the connection on connect or disconnect.
 * connectInfoCache holds the same connection result for reads outside LiveData.
 */
package app.network.receiver

import app.data.security.SecurityDataSource
import app.data.security.impl.SecurityDataSourceImpl
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.ui.context.getAppContext
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

class NetworkData private constructor() {
    /**
     * The data source is only built when the first launched coroutine reads repository.value, not
     * during construction.
     */
    private val repository: Lazy<SecurityDataSource> = lazy { SecurityDataSourceImpl() }
    private val scope = lazy { MainScope() }

    val connectInfoLiveData = MutableLiveData<ConnectInfo>()
    // the red-envelope test watches the connection under this name
    val connectInfo get() = connectInfoLiveData
    val wifiStateLiveData = MutableLiveData<WifiState?>()
    val wifiInfoListLiveData = MutableLiveData<List<ConnectionInfo>?>()
    val networkEventLiveData = MutableLiveData<NetworkStatus?>()

    companion object {
        // Without the JvmName, the property getter and getInstance() below would both compile to
        // getInstance() and clash on the JVM.
        @get:JvmName("instanceValue")
        val instance by lazy { NetworkData() }

        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 2)
        }

        fun getInstance(): NetworkData = instance
    }

    // The last connection loaded, for callers off the main thread
    val connectInfoCache = AtomicReference<ConnectInfo?>()

    init {
        // The flag lives on NetworkStateReceiver, so the receiver is registered at most once, even
        // if a second NetworkData were built.
        if (NetworkStateReceiver.registered.compareAndSet(false, true)) {
            getAppContext().registerReceiver(NetworkStateReceiver(), IntentFilter().apply {
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            })
        }
        // Both loads only launch coroutines, so right after construction the LiveData values are
        // still unset.
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadWifiInfoList() {
        scope.value.launch {
            // A null list leaves the last published list unchanged, and null entries are dropped
            // before publishing.
            repository.value.getWifiList()?.let {
                wifiInfoListLiveData.value = it.filterNotNull()
            }
        }
    }

    /**
     * Returns null when the list is not loaded yet or when no entry is marked connected.
     */
    fun getConnectedInfo() = wifiInfoListLiveData.value.orEmpty().find { it.connected }

    fun loadConnectInfo() {
        scope.value.launch {
            val result = repository.value.getConnectInfo()
            connectInfoCache.set(result)
            connectInfoLiveData.value = result
        }
    }

    fun onNetworkStateChanged(
        networkState: NetworkState,
        isWifi: Boolean,
        errorCode: Int,
        errorMessage: String
    ) {
        // Other states publish the event without reloading the connection.
        if (networkState == NetworkState.CONNECTED || networkState == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        // LiveData.value may only be set on the main thread, so callers must run there.
        networkEventLiveData.value = NetworkStatus(networkState, isWifi, errorCode, errorMessage)
    }
}
