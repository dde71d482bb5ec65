/*
 * Implements AppInfo partly with fixed values and partly with lookups. Some string values come
 * from ConnectingViewModel.getString using the context from AppGraph. The app label and version
 * name come from PackageManager. The ready state is a single ObservableValue that starts at false,
 * and this class never sets it. Feature flags come from one DisabledFeatureFlags instance. init
 * publishes a Result2 into AdCache's entries.
 */
package app.info.holder.impl

import app.util.codec.StringDecoder
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.ad.loader.impl.AdCache
import app.base.common.data.ObservableValue
import app.base.common.util.ConnectingViewModel
import app.di.AppGraph
import app.core.sdk.api.AppInfo
import app.core.api.Listener
import app.screen.model.Result2
import app.util.codec.StringDecoder as Base64KeyDecoder

internal class AppInfoImpl : AppInfo {

    /**
     * Starts false, and getReadyState hands out this same instance, so all observers share it.
     */
    private val readyState = ObservableValue(false)
    /**
     * Built once per AppInfoImpl and returned by getFeatureFlags on every call.
     */
    private val featureFlags = DisabledFeatureFlags()

    override fun setListener(listener: Listener) {

    }

    override fun getReadyState(): ObservableValue<Boolean> {
        return readyState
    }

    override fun getAppKey(): String {
        return ""
    }

    override fun getAppSecret(): String {
        return ""
    }

    override fun getBatchSize(): Int {
        return 2
    }

    override fun getRetryCount(): Int {
        return 3
    }

    override fun getLogLevel(): Int {
        return Log.INFO
    }

    override fun getDefaultMode(): Int {
        return -1
    }

    override fun getAppId(): String {
        // The context is fetched from AppGraph on each call rather than cached in this class.
        return ConnectingViewModel.getString(
            AppGraph.baseAppComponent.context(),
            Base64KeyDecoder.decode(byteArrayOf(), 109),
            ""
        )
    }

    override fun getInstallerId(): String {
        return ConnectingViewModel.getString(
            AppGraph.baseAppComponent.context(),
            StringDecoder.decode(byteArrayOf(), 197),
            ""
        )
    }

    override fun getChannel(): String {
        // Unlike getAppId and getInstallerId, the third argument here is a decoded value rather
        // than a literal.
        return ConnectingViewModel.getString(
            AppGraph.baseAppComponent.context(),
            StringDecoder.decode(byteArrayOf(), 113),
            StringDecoder.decode(byteArrayOf(), 140)
        )
    }

    override fun getPackageName(): String {
        // This is the application context's package name, which getAppName and getAppVersion also
        // use for their PackageManager lookups.
        return AppGraph.baseAppComponent.context().packageName
    }

    override fun getLevel(): Int {
        return 1
    }

    override fun getAppSuffix(): String {
        return ""
    }

    override fun getBuildFlavor(): String {
        return StringDecoder.decode(byteArrayOf(), 77)
    }

    override fun getBuildVariant(): String {
        return StringDecoder.decode(byteArrayOf(), 24)
    }

    override fun getAppName(): String {
        val context = AppGraph.baseAppComponent.context()
        val packageName = context.packageName
        // Both NameNotFoundException handlers print the stack trace and substitute a literal
        // label, so the method returns normally instead of throwing.
        val label: CharSequence = try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            try {
                // loadLabel resolves the application's manifest label through the PackageManager.
                packageInfo.applicationInfo.loadLabel(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return label.toString()
    }


    override fun getAppSignature(): String {
        return ConnectingViewModel.getString(
            AppGraph.baseAppComponent.context(),
            StringDecoder.decode(byteArrayOf(), 127),
            ""
        )
    }

    override fun getAppVersion(): String {
        val context = AppGraph.baseAppComponent.context()
        val packageName = context.packageName
        val versionName: String = try {
            // Flags 0 asks for no optional PackageInfo fields, and versionName is filled in
            // without them.
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return versionName
    }

    /**
     * Always the same DisabledFeatureFlags, so every feature query made through it answers false.
     */
    override fun getFeatureFlags() = featureFlags

    override fun getFlavorName(): String {
        return getBuildFlavor()
    }

    override fun showAgreement(activity: Activity) {

    }

    override fun openUserAgreement(activity: Activity) {

    }

    override fun openPrivacy(activity: Activity) {

    }

    override fun init(ctx: Context) {
        // Sets AdCache's entries value to a Result2 holding 1 and a decoded string.
        AdCache.instance.entries.setValue(
            Result2(
                1,
                StringDecoder.decode(byteArrayOf(), 132)
            )
        )
    }

    override fun onLaunch() {

    }

    override fun onBackground() {

    }

}
