package app.menu

import android.os.Looper
import app.main.MainActivity
import com.alibaba.android.arouter.exception.HandlerException
import lottery.model.holder.LotteryStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabPagesTest {

    @Test
    fun mainScreenRegistersTheTwentyThreePagesAndTheirConfigIsHidden() {
        // the main screen's receiver then gets its own tab broadcast and stops on a hidden route
        val stop = runCatching {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertTrue(stop.toString(), stop is HandlerException)

        val pages = LotteryStore.instance.tabItemMap
        assertEquals(
            setOf(3, 4, 100, 101, 102, 200, 201, 202, 300, 400, 500, 501, 502, 600, 601, 700, 701, 800, 801, 1000, 1200, 1300, 1500),
            pages.keys
        )
        assertTrue(pages[101] is HomeTab)
        // the built-in tab config is a hidden string: no config, so no page gets a slot
        assertNull(LotteryStore.instance.tabConfig)
        assertEquals(0, LotteryStore.instance.findItemByType(101))
    }
}
