package app.online.config

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00.o00Ooo0o

class ConfigLoadCallback(
    val ref: Ref.ObjectRef<kotlinx.coroutines.Job?>,
) : (OnlineConfigData?) -> Unit {
    override fun invoke(config: OnlineConfigData?) {
        if (config != null && config.hasConfig()) {
            val onlineConfig = OnlineConfig
            o00Ooo0o.oooooOo0(GlobalScope, null, null, ConfigLoadedCoroutine(), 3, null)
            onlineConfig.saveSession(config)
        } else {
            OnlineConfig.lastUpdatedStore.set(System.currentTimeMillis())
            o00Ooo0o.oooooOo0(GlobalScope, null, null, ConfigFallbackCoroutine(this), 3, null)
        }
    }
}
