package game.award.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.award.model.GaugeController
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardViewModelTest {

    @Test
    fun scratchModelStartsWithTheDefaultTuningMarqueeAndPaysAwardsByType() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity).get(AwardViewModel::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.loading.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // no record of today is stored: the default tuning (50 scratches, active)
        assertEquals(50, model.progress)
        assertEquals(true, model.loading.value)
        assertEquals(26, model.pageList.value!!.size)

        model.applyAward(GameAwardType.GIFTBAG)
        assertEquals(GaugeController.getInstance().value, model.ticketAmount.value!!, 0f)
        assertNull(model.coinAmount.value)
    }
}
