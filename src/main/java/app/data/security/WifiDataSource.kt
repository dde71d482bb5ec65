package app.data.security

import app.cache.model.TypeKey

/**
 * <p>
 *     Wifi数据源
 */
interface WifiDataSource {

    // 获取周边的Wifi
    suspend fun getNearbyWifis(): List<TypeKey?>?
}
