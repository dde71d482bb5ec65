package app.ad.impl

import ad.screen.AdScreen
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.common.core.sdk.AdConfigRepository
import app.ad.common.core.sdk.model.position.Position
import app.ad.common.core.sdk.model.position.PositionConfig
import app.ad.tracker.report.task.position.PositionResolver
import app.ad.tracker.report.ConfigHelper
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {

    class MarkedActivity : FragmentActivity(), AdScreen

    /** The tracker runs once a process, the report once at a time; an earlier test's marked activity may have used that up. */
    private fun forgetFirstResume() {
        val tracker = ActivityLifecycleTracker.instance.value
        val resumed = ActivityLifecycleTracker::class.java.getDeclaredField("resumed").apply { isAccessible = true }
        resumed.set(tracker, AtomicBoolean(false))
        ConfigHelper.loading.set(false)
    }

    /** The ad module's tracker: 5 s after the first resume of a marked activity each config position is reported. */
    @Test
    fun theFirstResumeOfAMarkedActivityReportsTheConfigsPositions() {
        forgetFirstResume()
        val positions = listOf(Position("report_splash", 0), Position("report_feed", 1), Position("report_exit", 2))
        // the SDK's position config, as the SDK hands it in
        AdConfigRepository.getInstance().update(PositionConfig(positions))
        Robolectric.buildActivity(MarkedActivity::class.java).setup()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(PositionResolver.getInstance().isTracked(positions[0]))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(positions.all { PositionResolver.getInstance().isTracked(it) })

        // a later load, once the first has finished, reports a position the config gained since
        val added = Position("report_banner", 0)
        AdConfigRepository.getInstance().update(PositionConfig(positions + added))
        ConfigHelper.loadAdConfig()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(PositionResolver.getInstance().isTracked(added))
    }
}
