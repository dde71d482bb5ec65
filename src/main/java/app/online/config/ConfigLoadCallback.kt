/*
 * Handles a fetched config. If any section is set, it launches ConfigLoadedCoroutine and saves the
 * session. If the config is null or empty, it records the update time and launches
 * ConfigFallbackCoroutine.
 */
package app.online.config

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfigLoadCallback(
    val ref: Ref.ObjectRef<kotlinx.coroutines.Job?>,
) : (OnlineConfigData?) -> Unit {
    override fun invoke(config: OnlineConfigData?) {
        if (config != null && config.hasConfig()) {
            val onlineConfig = OnlineConfig
            GlobalScope.launch(block = ConfigLoadedCoroutine())
            onlineConfig.saveSession(config)
        } else {
            OnlineConfig.lastUpdatedStore.set(System.currentTimeMillis())
            GlobalScope.launch(block = ConfigFallbackCoroutine(this))
        }
    }
}
