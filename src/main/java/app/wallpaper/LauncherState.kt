package app.wallpaper

import app.browser.launcher.LauncherFacade

/** Whether the launcher plugin is enabled, in the call form [SetWallpaperCoroutine] uses. */
fun LauncherFacade.isEnabled(): Boolean = isEnabled
