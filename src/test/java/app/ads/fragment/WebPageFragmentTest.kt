/*
 * Checks that a deep-link task passed to AdLoader.showDialog opens WebPageFragment in
 * FullscreenContainerActivity. For a non-web URL the fragment starts a system intent and records
 * the task as done. The test parses the task with Gson, replays the started intent to build the
 * host, and reads the completion time from RecordDatabase.
 */
package app.ads.fragment

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ads.present.AdLoader
import app.ads.present.AdScheduler
import app.config.model.TaskInfo
import app.fullscreen.page.FullscreenContainerActivity
import app.shared.kit.base.storage.db.RecordDatabase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageFragmentTest {

    @Test
    fun deepLinkTaskOpensItsLinkAndIsRecordedDone() {
        val app = RuntimeEnvironment.getApplication()
        // a task as the online config's user section lists it
        val task = Gson().fromJson("""{"dpId":"dp-web-1","url":"market://details?id=some.app","taskid":"7"}""", TaskInfo::class.java)

        AdLoader.showDialog(task)
        // nextStartedActivity removes the intent it returns, so the later call sees the market
        // intent the page started.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(FullscreenContainerActivity::class.java.name, page.component!!.className)
        val host = Robolectric.buildActivity(FullscreenContainerActivity::class.java, page).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentById(android.R.id.content) is WebPageFragment)

        // not a web link: the page hands it to the system, and the task counts as done
        assertEquals("market://details?id=some.app", shadowOf(app).nextStartedActivity.dataString)
        // getTime defaults to 0 when no record exists, so a value above 0 shows the task was
        // stamped; the key pairs the scheduler's cacheKey with the task's dpId.
        val done = RecordDatabase.recordDao().getTime(RecordDatabase.cart(AdScheduler.cacheKey, "dp-web-1"), 0L).blockingGet()
        assertTrue(done > 0L)
    }
}
