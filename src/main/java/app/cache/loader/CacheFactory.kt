package app.cache.loader

import android.content.Context
import app.device.RomDetector
import app.permission.autostart.DefaultSettingsOpener
import app.permission.autostart.SettingsOpener
import app.permission.autostart.vendor.AndroidVersionAutoStartPermission
import app.permission.autostart.vendor.VendorAutoStartPermission
import app.permission.autostart.vendor.VendorSettingsLauncher
import app.permission.autostart.vendor.VendorSettingsOpener

class CacheFactory {
    fun create(): SettingsOpener {
        return when {
            RomDetector.isFirstRom() -> VendorSettingsOpener()
            RomDetector.isSecondRom() -> VendorAutoStartPermission()
            RomDetector.isThirdRom() -> VendorSettingsLauncher()
            RomDetector.isFourthRom() -> AndroidVersionAutoStartPermission()
            else -> DefaultSettingsOpener()
        }
    }

    /** The ROM's opener as the tools grid's clicks read it (`CacheFactory.create().getStore()` / `.value`). */
    fun getStore() = Store(create())

    val value: Store get() = getStore()

    /** The ROM's opener as scene 29 reads it (`CacheFactory.create().getDelegate().check(context)`). */
    fun getDelegate() = getStore()

    class Store(private val opener: SettingsOpener) {
        fun isEnabled(context: Context) = opener.openAutoStart(context)
        fun isChecked(context: Context) = opener.openBatterySaver(context)
        fun isSupported(context: Context) = opener.openPowerSettings(context)
        fun canUse(context: Context) = opener.openAppNotificationSettings(context)
        fun isAllowed(context: Context) = opener.openFallbackSettings(context)
        fun isInstallAllowed(context: Context) = opener.openSecuritySettings(context)
        fun isPendingApply(context: Context) = opener.openMediaStoreSettings(context)
        fun check(context: Context) = opener.openAutoStart(context)
    }

    companion object {
        @get:JvmName("lazyInstance") private val instance by lazy { CacheFactory() }
        fun getInstance() = instance
        fun create() = getInstance()
    }
}
