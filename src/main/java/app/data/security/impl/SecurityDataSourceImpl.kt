package app.data.security.impl

import app.data.security.SecurityDataSource
import app.network.receiver.ConnectionInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The connection and the scanned networks, for the network data and the security scene. */
class SecurityDataSourceImpl : SecurityDataSource {

    override suspend fun getConnectInfo(): ConnectInfo? = WifiDataImpl.instance().getConnectInfo()

    override suspend fun getWifiList(): List<ConnectionInfo?>? =
        getScanResultSuspend()?.filter { it.SSID.isNotEmpty() }?.map {
            ConnectionInfo(it.SSID, it.BSSID, it.level, false, false, it.capabilities)
        }
}
