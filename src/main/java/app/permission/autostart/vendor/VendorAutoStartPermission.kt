package app.permission.autostart.vendor

import app.permission.autostart.DefaultSettingsOpener

/**
 * The settings opener `CacheFactory` picks for this ROM. The tree holds none of this ROM's own
 * settings pages, so each page opens as [DefaultSettingsOpener] opens it.
 */
class VendorAutoStartPermission : DefaultSettingsOpener()
