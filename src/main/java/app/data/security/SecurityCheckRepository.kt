package app.data.security

import com.vellafen.sceneslib.manager.network.ConnectInfo

/** What the security scene checks the connection against. */
interface SecurityCheckRepository {
    val dataSource: SecurityDataSource

    /** Whether the connection [info] is safe to use. */
    suspend fun checkConnection(info: ConnectInfo?): Boolean
}
