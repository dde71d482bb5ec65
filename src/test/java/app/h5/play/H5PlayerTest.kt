/*
 * Follows an H5 game launch end to end. An ad entry is seeded into AdCache, H5Player starts the
 * game activity, and the test builds that activity from the recorded intent. It then calls the
 * page's JavaScript bridge directly, as the page script would, and checks that an ad view appears
 * inside the WebView.
 */
package app.h5.play

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.screen.model.Result2
import cn.wpandroideb.lictsalloy.vs.R
import com.libVigame.draw.WbWebDraw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5PlayerTest {

    /**
     * Collects the text of every TextView under v, depth-first, skipping null text.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theGamePageGetsAnOverlayAdOverIt() {
        // One source for the h5_banner placement, so the overlay call below has an ad to show.
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("h5_banner", "", "pos_h5")))))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(H5Player().canPlay(from))
        val intent = shadowOf(from).nextStartedActivity
        // The game activity class comes from the intent's component, so the test does not name it.
        val game = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

        val web = game.findViewById<ViewGroup>(R.id.webViewContainer)!!.getChildAt(0) as WebView
        val bridge = shadowOf(web).getJavascriptInterface("WbWebDraw") as WbWebDraw.Bridge
        // the game page asks for an overlay ad on its 375x667 design
        bridge.showOverlay("h5_banner", 375, 667, 0, 1)
        // Lets the work the bridge posted to the main thread run before checking.
        shadowOf(Looper.getMainLooper()).idle()

        // The WebView holds one child, the overlay, and some text under it reads Ad.
        assertEquals(1, web.childCount)
        assertTrue(texts(web).toString(), texts(web).contains("Ad"))
    }
}
