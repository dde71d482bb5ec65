package app.core.common.api

import android.app.Activity
import android.content.Context
import app.base.common.data.ObservableValue
import app.core.api.FeatureFlags

/**
 * Stand-in for the vimedia SDK's app-info interface (the SDK is not served): what the SDK asks the app that hosts
 * it, as [ad.sdk.info.AdSdkInfoProvider] answers it. Members only; the SDK that calls them is not rebuilt.
 */
interface AppInfo {
    fun init(context: Context)
    fun showAgreement(activity: Activity)
    fun openPrivacy(activity: Activity)
    fun openUserAgreement(activity: Activity)
    fun getAppId(): String
    fun getAppVersion(): String
    fun getPackageName(): String
    fun getAppName(): String
    fun getChannel(): String
    fun getBuyChannel(): String
    fun getBuyChannel2(): String
    fun getOaid(): String
    fun getSubInfo(): FeatureFlags
    fun getProjectId(): String
    fun getAppKey(): String
    fun getNetState(): Int
    fun updateAdConfig()
    fun getAdCfgCode(): Int
    fun updateMmChannel()
    fun getMmCfgCode(): Int
    fun getGameCfgCode(): Int
    fun getXyxCfgCode(): Int
    fun getCurrentLsn(): String
    fun getLsn(): String
    fun getMatchState(): ObservableValue<Boolean>
    fun getFixImei(): String
    fun setListener(listener: AppInfoListener)
}

/** Stand-in: the SDK's listener of its server answers. */
interface AppInfoListener {
    fun onEvent()
}
