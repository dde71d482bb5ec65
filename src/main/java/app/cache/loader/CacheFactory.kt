package app.cache.loader

import app.device.rom.RomChecker
import app.permission.autostart.DefaultSettingsOpener
import app.permission.autostart.SettingsOpener
import app.permission.autostart.vendor.AndroidVersionAutoStartPermission
import app.permission.autostart.vendor.VendorAutoStartPermission
import app.permission.autostart.vendor.VendorSettingsLauncher
import app.permission.autostart.vendor.VendorSettingsOpener

class CacheFactory {
    fun create(): SettingsOpener {
        return when {
            RomChecker.usesVendorSettingsOpener() -> VendorSettingsOpener()
            RomChecker.usesVendorAutoStartPermission() -> VendorAutoStartPermission()
            RomChecker.usesVendorSettingsLauncher() -> VendorSettingsLauncher()
            RomChecker.usesAndroidVersionPermission() -> AndroidVersionAutoStartPermission()
            else -> DefaultSettingsOpener()
        }
    }

    companion object {
        private val instance by lazy { CacheFactory() }
        fun getInstance() = instance
    }
}
