package app.core.sdk.api

import android.app.Activity
import android.content.Context
import app.base.common.data.ObservableValue
import app.core.api.FeatureFlags
import app.core.api.Listener

/**
 * Stand-in for the SDK's app-info interface (the SDK is not in the tree and not served): what the SDK asks the
 * app that hosts it, as [app.info.holder.impl.AppInfoImpl] answers it. Members only; the SDK that calls them is
 * not rebuilt.
 */
interface AppInfo {
    fun setListener(listener: Listener)
    fun getReadyState(): ObservableValue<Boolean>
    fun getAppKey(): String
    fun getAppSecret(): String
    fun getBatchSize(): Int
    fun getRetryCount(): Int
    fun getLogLevel(): Int
    fun getDefaultMode(): Int
    fun getAppId(): String
    fun getInstallerId(): String
    fun getChannel(): String
    fun getPackageName(): String
    fun getLevel(): Int
    fun getAppSuffix(): String
    fun getBuildFlavor(): String
    fun getBuildVariant(): String
    fun getAppName(): String
    fun getAppSignature(): String
    fun getAppVersion(): String
    fun getFeatureFlags(): FeatureFlags
    fun getFlavorName(): String
    fun showAgreement(activity: Activity)
    fun openUserAgreement(activity: Activity)
    fun openPrivacy(activity: Activity)
    fun init(ctx: Context)
    fun onLaunch()
    fun onBackground()
}
