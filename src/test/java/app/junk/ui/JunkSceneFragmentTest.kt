package app.junk.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core.lib.common.data.cache.MemoryCache
import app.screen.model.MediaItem
import app.util.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkSceneFragmentTest {

    @Test
    fun cleanSceneShowsTheSizeOfTheChosenJunkThenStopsOnItsTitleColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the junk detail hands the chosen junk on through the memory cache (under its hidden key)
        val junk = listOf(MediaItem(parentId = 1, size = 3_000_000), MediaItem(parentId = 4, size = 2_000_000))
        MemoryCache.getInstance().put("", junk)

        val fragment = JunkSceneFragment.newInstance(null)
        // the scene reads the junk, then its title colour is a hidden string (JunkSceneFragment.kt:76)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5_000_000L, fragment.junkViewModel.totalSize)
        assertEquals(FileUtils.getSizeText(5_000_000L), fragment.binding.sizeTv.text.toString())
        assertEquals(FileUtils.getUnitText(5_000_000L), fragment.binding.unitTv.text.toString())
    }
}
