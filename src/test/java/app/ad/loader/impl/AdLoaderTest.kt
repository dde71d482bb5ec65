/*
 * Exercises AdLoader against the AdCache placement table in three cases: loading a placement into
 * a view, a default preload that logs its result and fills the cache, and a request for an unknown
 * placement. Each test seeds its placements first. Where a load posts work, the test drains the
 * main looper before asserting.
 */
package app.ad.loader.impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    /**
     * Runs every task now queued on the main looper, where the loads deliver their callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects TextView texts depth-first; non-text leaves add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The SDK's placement table, as its config gives it (placement name, type, SDK position). */
    private fun placements(vararg names: String) = AdCache.instance.entries.setValue(
        Result2(0, "", AdEntryList(names.map { AdSourceInfo(it, "", "pos_$it") }))
    )

    @Test
    fun loadIntoViewShowsThePlaceholderAd() {
        placements("home_banner")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val statuses = ArrayList<AdStatus>()

        AdLoader.getInstance().loadAdIntoView("home_banner", container, activity, ValueConsumer { statuses.add(it!!.status) })
        idle()

        assertTrue(statuses.toString(), statuses.contains(AdStatus.LOAD_SUCCESS))
        // the default template around the SDK's placeholder view
        assertTrue(texts(container).toString(), texts(container).contains("Ad"))
    }

    @Test
    fun defaultPreloadCachesAndLogsItsResultAndUnknownPlacementFails() {
        placements("exit_video")
        val lines = ArrayList<String>()
        // Swaps the process-wide log sink for one that keeps only DEBUG lines; the finally block
        // resets it to null so later tests don't write into this list.
        app.image.loader.logging.Logger.instance.value =
            app.image.loader.logging.LogSink { level, _, line, _ -> if (level == android.util.Log.DEBUG) lines.add(line) }
        try {
            // Proves the preload is what fills the cache, not an earlier state.
            assertFalse(AdLoader.getInstance().isCached("exit_video"))
            assertTrue(AdLoader.getInstance().loadAdDefault("exit_video"))
            idle()
            // the default load's result goes to the ad log: each entry with its status
            assertTrue(lines.toString(), lines.any { it.contains("LOAD_SUCCESS") && it.contains("exit_video") })
            assertTrue(AdLoader.getInstance().isCached("exit_video"))
        } finally {
            app.image.loader.logging.Logger.instance.value = null
        }

        val results = ArrayList<AdStatus>()
        // "nowhere" has no table entry, so requestAd returns false and reports one ERROR at once,
        // without the looper being drained.
        assertFalse(AdLoader.getInstance().requestAd("nowhere", ValueConsumer { results.add(it!!.status) }))
        assertEquals(listOf(AdStatus.ERROR), results)
    }
}
