/*
 * Records a config response. It logs the status through SessionManager.api, suspends until the
 * current time is stored under respAtKey, and then passes the status to setRespStatus.
 */
package app.online.config

import app.core.base.data.store.online.OnlineStore
import app.online.config.OnlinePersistence as AppComponentHolder
import app.util.codec.StringDecoder as TextCipher
import kotlinx.coroutines.rx3.await

internal suspend fun fetchAndSaveConfig(client: ApiResponse<*>) {
    SessionManager.api.logRequest(
        TextCipher.decode(byteArrayOf(), 95) + client.status + ")",
    )

    val timestamp = System.currentTimeMillis()
    OnlineStore.prefs().put(AppComponentHolder.respAtKey, timestamp).await()

    val status = client.status
    AppComponentHolder.setRespStatus(status)
}
