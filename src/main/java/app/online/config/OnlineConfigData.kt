package app.online.config

import app.config.model.AdCodeIds
import app.config.model.AdConfigEntry
import app.config.model.AdSettings
import app.online.config.model.AdConfig
import app.online.config.model.ConfigKey
import app.online.config.model.StateConfig
import app.online.config.model.SwitchConfig
import app.config.model.NameRules
import app.config.model.RemoteConfig
import app.config.model.RemoteConfig2
import app.config.model.TabSettings
import com.tz.gg.appproxy.config.bean.WinMsg
import com.google.gson.annotations.SerializedName

class OnlineConfigData {
    @SerializedName("params")
    val params: Map<String, String>? = null
    @ConfigKey("a")
    val adConfig: RemoteConfig? = null
    @SerializedName("msgCfg")
    val msgCfg: AdSettings? = null
    @SerializedName("novCfg")
    val novelCfg: AdCodeIds? = null
    @ConfigKey("b")
    val featureCfg: RemoteConfig2? = null
    @SerializedName("winMsg")
    val winMsgs: List<WinMsg>? = null
    @ConfigKey("c")
    val pollCfg: TabSettings? = null
    @ConfigKey("d")
    val userCfg: NameRules? = null
    /** The sections only the debug console prints ([app.console.state.NewsMultiBinding]). */
    val adCfg: AdConfig? = null
    val switchCfg: SwitchConfig? = null
    val stateCfg: StateConfig? = null
    /** The ad rules (limits, windows, hosts) the ad code reads. */
    val config: AdConfigEntry? = null

    fun remoteConfig(): AdConfigEntry? = config

    /** The ad rules, as the ad scheduler's gap check reads them ([app.ads.bootstrap.SessionChecker]). */
    val details: AdConfigEntry? get() = config

    /** The feature section, under the name the lock glue reads it by ([app.battery.config.LockController.observeLockState]). */
    val remoteConfig: RemoteConfig2? get() = featureCfg

    /** The flow's retry settings, from the session's ad settings ([config]); none without them. */
    fun entry(): FlowRetry? = config?.let { FlowRetry(it.getRetryLimit(), it.getRetryCount()) }

    class FlowRetry(val retryLimit: Int, val retryCount: Int)

    fun hasConfig(): Boolean {
        return featureCfg != null || pollCfg != null || params != null || adConfig != null
    }
}
