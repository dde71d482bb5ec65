/*
 * Describes the application to the rest of the program: identity strings, device and server
 * details, the AppCodes counts it inherits, and actions that open the privacy and agreement pages.
 * Callers read agreement acceptance through an observable LiveData and register a Listener for
 * events. An instance is shared by storing it with AppHolder.registerApp.
 */
package app.core.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData

interface AppInfo : AppCodes {

    /**
     * 渠道
     */
    fun getChannel(): String

    /**
     * 应用id
     */
    fun getAppId(): String

    /**
     * 应用名称
     */
    fun getAppName(): String

    /**
     * 应用版本号
     */
    fun getAppVersion(): String

    /**
     * 版本码
     */
    fun getVersionCode(): Int

    /**
     * 包名
     */
    fun getPackageName(): String

    /**
     * 广告id
     */
    fun getAdUnit(): String

    /**
     * 服务器域名
     */
    fun getServerUrl(): String

    /**
     * 设备唯一id
     */
    fun getDeviceId(): String

    /**
     * 密钥
     */
    fun getSecret(): String

    /**
     * token
     */
    fun getToken(): String

    /**
     * 设置监听
     */
    fun setListener(listener: Listener)

    /**
     * 上报事件
     */
    fun reportStart()


    /**
     * 隐私
     */
    fun openPrivacy(activity: Activity)

    /**
     * 用户协议
     */
    fun openUserAgreement(activity: Activity)


    fun getBrand(): String

    fun getFlavor(): String

    fun getModel(): String


    fun showAgreement(activity: Activity)

    /**
     * Returned as LiveData so observers are notified whenever the agreement state changes.
     */
    fun getAgreementState(): LiveData<Boolean>

    fun getFeatureFlags(): FeatureFlags

    fun init(context: Context)

    fun clearCache()

}
