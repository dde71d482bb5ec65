/*
 * Drives GalleryFragment in a Robolectric FragmentActivity, backed by an in-memory PageDao whose
 * queries all return one page. Before the fragment is added, a RecycledViewModel built on that DAO
 * is created on the activity. VideoSelection is a process-wide singleton, so the select-all test
 * clears it first.
 */
package app.gallery.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.cache.dao.PageDao
import app.data.model3.Page
import app.gallery.recycled.LocalMediaRepository
import app.gallery.recycled.RecycledViewModel
import app.video.selection.VideoSelection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryFragmentTest {

    /**
     * The single page that every DAO query returns; the assertions compare against this same
     * instance.
     */
    private val photo = Page(1, "a", 3, "/a.jpg", 0)

    /**
     * Stub DAO: insert reports id 0, delete does nothing, and observed, plain or title-filtered
     * loads yield a list holding only photo.
     */
    private val dao = object : PageDao {
        override fun insert(saved: Page) = 0L
        override fun observeAll() = MutableLiveData(listOf(photo))
        override fun loadAll() = listOf(photo)
        override fun observeByTitle(filter: String) = MutableLiveData(listOf(photo))
        override fun deleteById(pageId: Long) {}
    }

    private fun shownTab(): GalleryFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The result is discarded; the call only creates the activity-scoped RecycledViewModel
        // with this repository before the fragment starts.
        ViewModelProvider(activity, RecycledViewModel.Factory(LocalMediaRepository(dao)))[RecycledViewModel::class.java]
        val tab = GalleryFragment.newInstance("")
        // commitNow runs the transaction synchronously, so mBinding exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun selectAllSelectsTheShownItemsThenDeselectsThem() {
        VideoSelection.instance.items.value = emptyList()
        val tab = shownTab()
        // The first click selects the one shown item; the second click empties the selection
        // again.
        tab.mBinding.checkBox.performClick()
        assertEquals(listOf(photo), VideoSelection.instance.items.value)
        tab.mBinding.checkBox.performClick()
        assertEquals(emptyList<Page>(), VideoSelection.instance.items.value)
    }

    @Test
    fun aLoadedListHidesTheProgressAndTheError() {
        val tab = shownTab()
        // A fresh observer fed a non-empty list must leave both the progress bar and the error
        // view GONE.
        PreviewListObserver<Page>(tab).onChanged(listOf(photo))
        assertEquals(View.GONE, tab.mBinding.progressBar.visibility)
        assertEquals(View.GONE, tab.mBinding.errorView.visibility)
    }
}
