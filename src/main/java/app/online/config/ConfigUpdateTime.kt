package app.online.config

import app.core.base.data.store.online.OnlineStore as UrlUtils
import kotlinx.coroutines.rx3.await

internal suspend fun recordConfigUpdateTime() {
    UrlUtils.store.put(OnlineConfig.updateTimeKey, System.currentTimeMillis()).await()
}
