/*
 * Checks the popup card's type and position, then runs each of its three steps in list order and
 * reads the count that the first step writes into the card's link.
 */
package app.news.popup

import cn.wpandroideb.lictsalloy.vs.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupNoticeTaskTest {

    @Test
    fun stepsRunInOrderAndTheFirstWritesTheKilledCountIntoTheCard() {
        val card = PopupNoticeTask()
        assertEquals(R.drawable.news_tp_pop_yxsdbm, card.getPopupType())
        assertEquals(7, card.currentPopupConfig().position)

        val steps = card.createPopupSections().items!!
        assertEquals(3, steps.size)
        // Each condition is a suspend call, so runBlocking runs them one after another on the test
        // thread, in list order.
        runBlocking { steps.forEach { assertTrue(it.condition()) } }

        // The ActivityManager's service name is hidden (ProcessUtils.kt:24): killBackgroundApps gives its fallback 3.
        assertEquals("3", card.currentPopupConfig().link)
    }
}
