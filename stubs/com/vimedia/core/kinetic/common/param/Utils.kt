package com.vimedia.core.kinetic.common.param

import app.sdk.core.engine.config.ConfigManager

/**
 * Stand-in for the vimedia SDK's parameter utilities (the SDK is not served). The app's own name, package and
 * version come from the app; the SDK account's values (app id and key, project, channels, lsn, device ids) come
 * from the SDK's config, which is not here, so they are empty.
 */
object Utils {
    var db = 0
        private set

    @JvmStatic
    fun setDB(value: Int) {
        db = value
    }

    @JvmStatic fun get_package_name(): String = ConfigManager.context?.packageName.orEmpty()

    @JvmStatic fun get_appname(): String = ConfigManager.context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }.orEmpty()

    @JvmStatic fun get_app_ver(): String =
        ConfigManager.context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.orEmpty()

    @JvmStatic fun get_appid(): String = ""
    @JvmStatic fun get_appkey(): String = ""
    @JvmStatic fun get_prjid(): String = ""
    @JvmStatic fun getChannel(): String = ""
    @JvmStatic fun getBuyChannel(): String? = null
    @JvmStatic fun getBuyChannel2(): String? = null
    @JvmStatic fun get_oaid(): String = ""
    @JvmStatic fun get_lsn(): String = ""
    @JvmStatic fun get_c_lsn(): String? = null
    @JvmStatic fun get_fixImei(): String? = null
    @JvmStatic fun get_net_state(): Int = 0
}
