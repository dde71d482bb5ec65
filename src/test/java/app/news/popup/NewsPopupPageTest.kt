package app.news.popup

import androidx.fragment.app.Fragment
import app.scenes.battery.pre.BatteryPreFragment
import app.screen.model.PairConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsPopupPageTest {

    @Test
    fun theBatteryPromptsAnswerSetsTheCardsTypeAndIsHandedOn() {
        val card = NewsPopupPage()
        val answers = mutableListOf<Pair<Fragment, Boolean>>()

        // The prompt is the battery page; shown, its card of kind 17 reads the battery level, whose monitor
        // stops on a hidden service name (BatteryMonitor.kt:30), so its answer is given as its buttons give it.
        val page = card.createFragment(PairConsumer<Fragment, Boolean> { f, go -> answers += f to go }) as BatteryPreFragment
        page.pendingCallback!!.accept(page, true, 2)

        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), answers)
        assertEquals(2, card.type)
        assertEquals(2, card.createPopupSections().items!!.size)
    }
}
