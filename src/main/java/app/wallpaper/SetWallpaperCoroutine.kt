/*
 * Checks on the IO dispatcher whether LauncherFacade is enabled, then prepares it when disabled or
 * applies the wallpaper when enabled.
 */
package app.wallpaper

import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.browser.launcher.LauncherFacade

class SetWallpaperCoroutine(private val fragment: WallPaperFragment) {
    suspend fun run() {
        val enable = withContext(Dispatchers.IO) {
            LauncherFacade.instance.isEnabled()
        }
        if (!enable) {
            // requireContext throws if the fragment is detached once the IO call returns.
            val context = fragment.requireContext()
            LauncherFacade.instance.prepare(context)
        } else {
            fragment.applyWallpaper()
        }
    }
}
