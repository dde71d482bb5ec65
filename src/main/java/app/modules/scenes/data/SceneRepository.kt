package app.modules.scenes.data

import app.data.security.SecurityCheckRepository
import app.data.security.SecurityDataSource
import app.data.security.impl.SecurityDataSourceImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The security scene's checks on the device's connection and the networks it scans. */
class SceneRepository : SecurityCheckRepository {
    override val dataSource: SecurityDataSource by lazy { SecurityDataSourceImpl() }

    /** Safe when connected to a WiFi network that the scan shows encrypted (WEP, WPA). */
    override suspend fun checkConnection(info: ConnectInfo?): Boolean {
        if (info == null || info.networkType != ConnectInfo.NetworkType.WIFI) {
            return false
        }
        val network = dataSource.getWifiList()?.firstOrNull { it?.ssid == info.ssid } ?: return false
        return network.networkType.contains("WPA") || network.networkType.contains("WEP")
    }
}
