/*
 * Supplies app, channel and device details to the host through AppInfo, mostly by delegating to
 * static Utils getters, and runs the SDK, ad and remote-config setup once in init. An atomic flag
 * guards init, and the oaid, lsn and imei getters return "" with a warning until init has run. The
 * two buy-channel fields and matchState are filled by one channel callback. That callback runs
 * right away when matching is disabled, and otherwise waits for ConfigStore to call it. The ad and
 * MM update methods fetch the config store and then trigger a native refresh.
 */
package ad.sdk.info

import android.app.Activity
import android.app.Application
import android.content.Context
import app.core.log.Logs
import app.base.common.data.ObservableValue
import app.cloud.api.ApiResponse
import app.cloud.config.remote.registry.ConfigRegistry
import app.cloud.config.remote.store.ConfigInit
import app.sdk.core.engine.config.ConfigManager
import app.cloud.config.remote.store.ConfigStore
import app.core.common.api.AppInfo
import app.core.common.api.AppInfoListener
import ad.sdk.info.ConfigStatusChecker as FeatureFlags
import app.analytics.throttle.DebugFlagStore
import app.ad.listener.click.AdLogger
import app.kinetic.init.SdkInitializer
import app.ad.loader.impl.AdCache
import app.ad.loader.impl.AdLoader
import app.util.codec.StringDecoder as StringDecryptor
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import app.util.codec.StringDecoder as TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AppInfo 实现：
 * - 内部完成 SDK、广告与配置初始化
 * - 提供配置监听、渠道匹配、系统信息读取
 */
class AdSdkInfoProvider : AppInfo {

    /**
     * Flipped once by init through compare-and-set, and read by the guarded getters so they refuse
     * to work before setup.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Stays "" until the channel callback runs, so getBuyChannel returns "" before that point.
     */
    private var buyChannel = ""
    private var buyChannel2 = ""
    /**
     * Starts false and is updated only by the channel callback, so observers receive the match
     * result.
     */
    private val matchState = ObservableValue(false)
    private val subInfo = FeatureFlags()

    companion object {
        init { StringDecryptor.decrypt(byteArrayOf(), 89) }
    }

    override fun init(context: Context) {
        // Only the first caller continues, and later or concurrent calls return at once, so
        // listeners are added and ConfigManager.start runs once per provider.
        if (!initialized.compareAndSet(false, true)) return

        val globalInit = SdkInitializer.instance
        globalInit.initialize(context.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(AdLogger())

        // 注册配置监听；已加载的配置立即回调成功
        val store = ConfigStore.instance()
        val configListener = app.kinetic.init.ConfigListener()
        store.listeners.add(configListener)
        // Each config type is checked on its own, so the ad result can be replayed without the MM
        // result and the reverse.
        if (store.adConfig != null) {
            configListener.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
        }
        if (store.mmConfig != null) {
            configListener.onConfigResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        }

        val options = ConfigInit.Options()
        // These flags turn off hardware, IMEI, OAID and device-id collection in the options passed
        // to ConfigManager.start.
        options.hardwareInfoEnabled = false
        options.imeiEnabled = false
        options.oaidEnabled = false
        options.deviceIdEnabled = false
        val configInit = ConfigInit(options, null)
        ConfigManager.start(context, configInit)

        val throttle = AdCache.instance
        // The debug flag is read once here and handed to AdLoader.onToggle.
        val debugEnabled = DebugFlagStore.isDebugEnabled()
        AdLoader.instance.onToggle(debugEnabled)

        val configStore = ConfigStore.instance()
        val callback = object : ConfigStore.Callback {
            override fun onResult(lsn: String?, markId: String?) {
                // A null from Utils becomes "", so a missing channel can never count as matched.
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                // 买量渠道非空且不等于两个排除值时视为匹配
                val matched = buyChannel.isNotEmpty() &&
                        buyChannel != TextDecoder.decode(byteArrayOf(), 236) &&
                        buyChannel != StringDecryptor.decrypt(byteArrayOf(), 66)
                // With buyChannel "" the result is false; with any non-empty value that equals
                // neither excluded string, it is true.
                matchState.update(matched)
                Logs.debug(
                    StringDecryptor.decrypt(byteArrayOf(), 159) + buyChannel +
                            TextDecoder.decode(byteArrayOf(), 149) + buyChannel2 +
                            StringDecryptor.decrypt(byteArrayOf(), 202) + matched
                )
            }
        }

        // When matching is off, the callback runs at once with placeholder arguments. It ignores
        // those arguments and still reads both channels from Utils.
        if (!ConfigRegistry.instance().matchEnabled) {
            callback.onResult("notMatch", "notMatch")
        } else {
            // In this branch the fields stay "" and matchState stays false until the store invokes
            // the callback.
            configStore.registerChannelCallback(callback)
        }
    }

    /**
     * Intentionally empty, like the two methods below, so these calls have no effect.
     */
    override fun showAgreement(activity: Activity) {}

    override fun openPrivacy(activity: Activity) {}

    override fun openUserAgreement(activity: Activity) {}

    override fun getAppId(): String = Utils.get_appid()

    override fun getAppVersion(): String = Utils.get_app_ver()

    override fun getPackageName(): String = Utils.get_package_name()

    override fun getAppName(): String = Utils.get_appname()

    override fun getChannel(): String = Utils.getChannel()

    override fun getBuyChannel(): String = buyChannel

    override fun getBuyChannel2(): String = buyChannel2

    /**
     * Returns "" and logs a warning before init, rather than reading from Utils.
     */
    override fun getOaid(): String {
        if (!initialized.get()) {
            Logs.warn(TextDecoder.decode(byteArrayOf(), 253), StringDecryptor.decrypt(byteArrayOf(), 26))
            return ""
        }
        return Utils.get_oaid()
    }

    override fun getSubInfo(): FeatureFlags = subInfo

    override fun getProjectId(): String {
        return Utils.get_prjid()
    }

    override fun getAppKey(): String = Utils.get_appkey()

    override fun getNetState(): Int = Utils.get_net_state()

    /**
     * The returned store is discarded; only the native ad-config refresh has an effect.
     */
    override fun updateAdConfig() {
        getGlobalConfig()
        CoreNative.nativeUpdateADCfg()
    }

    /**
     * The ad, MM, game and XYX codes all come from ConfigCodes.convertCfgType with their own
     * config type.
     */
    override fun getAdCfgCode(): Int = ConfigCodes.convertCfgType(CFGTYPE.CTYPE_AD)

    override fun updateMmChannel() {
        getGlobalConfig()
        CoreNative.nativeUpdateMMChl()
    }

    override fun getMmCfgCode(): Int = ConfigCodes.convertCfgType(CFGTYPE.CTYPE_MM)

    override fun getGameCfgCode(): Int = ConfigCodes.convertCfgType(CFGTYPE.CTYPE_GAME)

    override fun getXyxCfgCode(): Int = ConfigCodes.convertCfgType(CFGTYPE.CTYPE_XYX)

    override fun getCurrentLsn(): String {
        if (!initialized.get()) {
            Logs.warn(StringDecryptor.decrypt(byteArrayOf(), 128), TextDecoder.decode(byteArrayOf(), 9))
            return ""
        }
        // Because value starts as "" and any Exception is caught, a throwing call, a null or an
        // empty result all fall back to get_lsn.
        var value: String? = ""
        try {
            value = Utils.get_c_lsn()
        } catch (e: Exception) {
            // 读取失败时回退到 lsn
        }
        if (value == null || value.isEmpty()) {
            return Utils.get_lsn()
        }
        return value
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            Logs.warn(TextDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 190))
            return ""
        }
        return Utils.get_lsn()
    }

    override fun getMatchState(): ObservableValue<Boolean> = matchState

    /**
     * A null from Utils is mapped to "" once init has run.
     */
    override fun getFixImei(): String {
        if (!initialized.get()) {
            Logs.warn(TextDecoder.decode(byteArrayOf(), 9), StringDecryptor.decrypt(byteArrayOf(), 4))
            return ""
        }
        return Utils.get_fixImei() ?: ""
    }

    override fun setListener(listener: AppInfoListener) {
        // Assigns a new forwarder on the shared ApiResponse instance, replacing whatever callback
        // was set before.
        ApiResponse.instance().callback = CallbackForwarder(listener)
    }

    fun getGlobalConfig(): ConfigStore = ConfigStore.instance()

    /**
     * Adapts ApiResponse callbacks to the host listener with no arguments, so each onCallback
     * becomes one onEvent.
     */
    private class CallbackForwarder(private val listener: AppInfoListener) : ApiResponse.Callback {
        override fun onCallback() {
            listener.onEvent()
        }
    }
}
