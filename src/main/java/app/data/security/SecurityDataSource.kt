/*
 * Suspending lookups of the current Wi-Fi connection details and of the scanned network list;
 * either result may be null.
 */
package app.data.security

import app.network.receiver.ConnectionInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface SecurityDataSource {
    /**
     * 获取连接wifi的详情
     */
    suspend fun getConnectInfo(): ConnectInfo?

    /**
     * 获取扫描到的wif列表
     */
    suspend fun getWifiList(): List<ConnectionInfo?>?
}
