/*
 * Checks that tapping the wallpaper page's set button, once an enabled launcher plugin is
 * registered in AdConfig, starts a chooser wrapping an ACTION_ATTACH_DATA intent for the page's
 * bundled wallpaper resource. The plugin is a dynamic proxy of PluginHost that answers true to
 * isEnabled and null to every other method. The finally block removes it from AdConfig's private
 * services map by reflection, so later tests in the same process do not find it registered.
 */
package com.vellafen.openlib.ui.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.browser.AdConfig
import app.browser.launcher.PluginHost
import cn.wpandroideb.lictsalloy.vs.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallPaperFragmentTest {

    @Test
    fun setHandsThePagesWallpaperOnOnceTheLauncherPluginIsEnabled() {
        // an enabled launcher plugin, registered under its (hidden, "") key
        val plugin = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PluginHost::class.java)) { _, m, _ ->
            if (m.name == "isEnabled") true else null
        }
        AdConfig.put("", plugin)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = WallPaperFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            page.requireView().findViewById<View>(R.id.open_wallpaper_set).performClick()
            val started = shadowOf(activity)
            var chooser: Intent? = null
            // The chooser may be started only after background work, so the loop drains the main
            // looper and polls for a started activity for up to five seconds, sleeping 20 ms
            // between tries.
            val deadline = System.currentTimeMillis() + 5_000
            while (chooser == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                chooser = started.nextStartedActivity
                Thread.sleep(20)
            }
            // the page's wallpaper goes to the system's "set as" screen
            val setAs = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_ATTACH_DATA, setAs.action)
            assertEquals("android.resource://${activity.packageName}/${R.drawable.open_wallpaper}", setAs.data.toString())
        } finally {
            @Suppress("UNCHECKED_CAST")
            (AdConfig::class.java.getDeclaredField("services").apply { isAccessible = true }.get(AdConfig) as MutableMap<String, Any>).remove("")
        }
    }
}
