/*
 * Stores the current wall-clock time in milliseconds under the config update-time key, suspending
 * until the store write completes.
 */
package app.online.config

import app.core.base.data.store.online.OnlineStore
import kotlinx.coroutines.rx3.await

internal suspend fun recordConfigUpdateTime() {
    OnlineStore.store.put(OnlineConfig.updateTimeKey, System.currentTimeMillis()).await()
}
