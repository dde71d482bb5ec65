package app.online.config

import app.data.local.prefs.store.access.PrefsProvider
import app.util.codec.StringDecoder as TextCipher
import concurrent.task.coroutine.support.await

internal suspend fun fetchAndSaveConfig(client: ApiResponse) {
    SessionManager.api.logRequest(
        TextCipher.decode(byteArrayOf(), 95) + client.status + ")",
    )

    val timestamp = System.currentTimeMillis()
    PrefsProvider.prefs().put(AppComponentHolder.respAtKey, timestamp).await()

    val status = client.status
    AppComponentHolder.setRespStatus(status)
}
