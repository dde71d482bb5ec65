package app.online.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Fetches the online config: the app's signed parameters ([buildBaseParams], [signParams]) to
 * `appCfg/v30`. A failed fetch, or an answer without a config, gives an empty config (the code's
 * fallback, as [fetchOnlineConfig] saves one).
 */
suspend fun OnlineConfigApi.getConfig(): OnlineConfigData = withContext(Dispatchers.IO) {
    try {
        val response = getAppConfig(signParams(buildBaseParams())).awaitFirst()
        response.data ?: OnlineConfigData()
    } catch (e: Exception) {
        SessionManager.logger.e(e, "online config fetch failed")
        OnlineConfigData()
    }
}
