/*
 * Checks that a feed placement requested through the ad loader with the MediaTemplateView template
 * shows the ad's title and its media in a plain container. The test seeds the cache's placement
 * table, hosts a bare FrameLayout in an activity and requests the ad with a status consumer. It
 * then drains the main looper so the queued load and render work runs before the assertions read
 * the statuses and views.
 */
package ads.nativead.template

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.ad.loader.impl.AdLoader
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import app.ui.overlay.holder.ViewHostFactory
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaTemplateViewTest {

    /**
     * Collects the text of every TextView under v, depth-first in child order; any other leaf adds
     * nothing, so an empty group gives an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun feedTemplateShowsTheAdsTitleAndItsMedia() {
        // Without this entry "feed_ad" has no placement to resolve.
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("feed_ad", "", "pos_feed")))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val statuses = ArrayList<AdStatus>()

        AdLoader.getInstance().requestAdWithDefaults(
            "feed_ad", ViewHostFactory.wrap(container), activity, MediaTemplateView(),
            result = ValueConsumer { statuses.add(it!!.status) }
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(statuses.toString(), statuses.contains(AdStatus.LOAD_SUCCESS))
        val title = container.findViewById<TextView>(R.id.ads_tmpl_title)
        assertEquals("feed_ad", title.text.toString())
        assertTrue(texts(container.findViewById(R.id.ads_tmpl_container)).contains("Ad"))
    }
}
