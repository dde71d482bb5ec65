package app.cylelor

import android.content.Intent
import android.os.Looper
import app.base.ui.route.RouteServiceHolder
import app.clean.document.sort.CyleLorFragment
import app.clean.document.sort.DocumentSortFragment
import app.clean.document.sort.ImgCleanFragment
import app.clean.document.sort.MainTabsFragment
import app.screen.model.MediaItem
import app.screen.model.MenuItem
import app.selection.SelectionStore
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.vellafen.module.widget.TxTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyleLorActivityTest {

    /** Opens the media clean screen on [type] with [group] handed over as the clean page does (hidden keys are ""). */
    private fun open(type: Int, group: MenuItem): Pair<CyleLorActivity, Throwable?> {
        SelectionStore.getInstance().clearSelection()
        RouteServiceHolder.localInstance!!.put("", group)
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CyleLorActivity::class.java).putExtra("", type))
        val error = runCatching {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        return controller.get() to error
    }

    @Test
    fun documentsPageShowsItsThreeMenuTabsAndDimsSharingUntilAFileIsChosen() {
        val document = MediaItem(name = "report.pdf", path = "report.pdf", mimeType = "application/pdf", size = 100)
        val (activity, error) = open(4, MenuItem(title = "documents", id = 100, children = mutableListOf(document)))
        // each list page reads its sort codes from arguments under one hidden key, reads none and
        // throws (DocumentSortFragment.kt:62) when the pager makes it
        assertTrue(error is NullPointerException && error.stackTrace.any { it.className == DocumentSortFragment::class.java.name })

        val page = activity.currentFragment as MainTabsFragment
        assertEquals(3, page.binding.tabLayout.tabCount)
        assertTrue((0..2).all { page.binding.tabLayout.getTabAt(it)!!.customView is TxTab })
        assertEquals(0.5f, page.binding.shareButton.alpha)
        assertEquals(0.5f, page.binding.cleanButton.alpha)
        SelectionStore.getInstance().add(document)
        assertEquals(1.0f, page.binding.shareButton.alpha)
        assertEquals(1.0f, page.binding.cleanButton.alpha)
        SelectionStore.getInstance().clearSelection()
    }

    @Test
    fun imagesPageDimsItsButtonsUntilAPhotoIsChosenAndItsGridStopsOnItsHiddenArgumentKeys() {
        val photo = MediaItem(name = "a.jpg", path = "a.jpg", mimeType = "image/jpeg", size = 10)
        val (activity, error) = open(2, MenuItem(title = "photos", id = 10, children = mutableListOf(photo)))
        // the page adds its grid, whose list, flag and action share one hidden key, so the grid reads
        // no list and throws before grouping the photos by age (CyleLorFragment.kt:39)
        assertTrue(error is NullPointerException && error.stackTrace.any { it.className == CyleLorFragment::class.java.name && it.methodName == "initData" })

        val page = activity.currentFragment as ImgCleanFragment
        // the grid sits in the page's own container, in the page's own fragment manager
        assertTrue(page.childFragmentManager.findFragmentById(R.id.fra_container) is CyleLorFragment)
        assertEquals(0.5f, page.binding.deleteButton.alpha)
        assertEquals(0.5f, page.binding.selectAllButton.alpha)
        SelectionStore.getInstance().add(photo)
        assertEquals(1.0f, page.binding.deleteButton.alpha)
        assertEquals(1.0f, page.binding.selectAllButton.alpha)
        SelectionStore.getInstance().clearSelection()
    }

    @Test
    fun videoPageOffersItsSortTabsAndDimsCleaningUntilAVideoIsChosen() {
        val video = MediaItem(name = "clip.mp4", path = "clip.mp4", mimeType = "video/mp4", size = 5000)
        val (activity, error) = open(3, MenuItem(title = "videos", id = 5000, children = mutableListOf(video)))
        // the page adds the videos' grid, which stops on its hidden argument keys (CyleLorFragment.kt:39)
        assertTrue(error is NullPointerException && error.stackTrace.any { it.className == CyleLorFragment::class.java.name })

        val page = activity.currentFragment as VideoCleanFragment
        assertTrue(page.childFragmentManager.findFragmentById(R.id.video_container) is CyleLorFragment)
        assertEquals(2, page.getBinding().sortTabs.tabCount)
        assertEquals(0.5f, page.getBinding().cleanButton.alpha)
        SelectionStore.getInstance().add(video)
        assertEquals(1.0f, page.getBinding().cleanButton.alpha)
        SelectionStore.getInstance().clearSelection()
    }
}
