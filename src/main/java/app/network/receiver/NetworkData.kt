package app.network.receiver

import app.data.security.SecurityDataSource
import app.data.security.impl.SecurityDataSourceImpl
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import androidx.lifecycle.MutableLiveData as MutableLive
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkData private constructor() {
    private val repository: Lazy<SecurityDataSource> = lazy { SecurityDataSourceImpl() }
    private val scope = lazy { MainScope() }

    val connectInfoLiveData = MutableLive<ConnectInfo?>()
    val wifiStateLiveData = MutableLive<WifiState?>()
    val wifiInfoListLiveData = MutableLive<List<ConnectionInfo>?>()
    val networkEventLiveData = MutableLive<NetworkStatus?>()

    companion object {
        private val instance = lazy { NetworkData() }

        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 2)
        }

        fun getInstance(): NetworkData = instance.value
    }

    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadWifiInfoList() {
        scope.value.launch {
            repository.value.getWifiList()?.let {
                wifiInfoListLiveData.value = it
            }
        }
    }

    fun getConnectedInfo() = wifiInfoListLiveData.value.orEmpty().find { it.isConnected }

    fun loadConnectInfo() {
        scope.value.launch {
            val result = repository.value.getConnectInfo()
            connectInfoLiveData.value = result
        }
    }

    fun onNetworkStateChanged(
        event: NetworkState,
        isConnected: Boolean,
        networkType: Int,
        wifiSsid: String
    ) {
        if (event == NetworkState.CONNECTED || event == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        networkEventLiveData.value = NetworkStatus(event, isConnected, networkType, wifiSsid)
    }
}
