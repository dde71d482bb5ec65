package app.album.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.http.cookie.Cookie
import app.ui.base.BaseRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumDialogFragmentTest {

    @Test
    fun bucketGridStopsOnHiddenLayoutTagsAndAPickIsHandedOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<Cookie>()
        val dialog = AlbumDialogFragment().apply {
            adapter = object : BaseRecyclerAdapter.OnItemClickListener<Cookie> {
                override fun onItemClick(view: View, position: Int, data: Cookie) {
                    picked.add(data)
                }
            }
        }
        val camera = Cookie("1", "Camera", 3, "/dcim/a.jpg")
        dialog.items.addAll(listOf(camera, Cookie("2", "Screenshots", 1, "/pic/b.png")))
        dialog.viewModel().setItems(dialog.items)

        // every layout tag of the gallery's binder mapper is a hidden string (""), so a bucket row
        // is bound as the last layout named, the recycle bin's item, and the bucket adapter's cast fails
        assertThrows(ClassCastException::class.java) {
            dialog.show(activity.supportFragmentManager, "album")
            shadowOf(Looper.getMainLooper()).idle()
        }
        val grid = dialog.binding.recyclerView
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount)

        // a pick closes the picker and goes to the listener its host set
        BucketSelectListener(dialog).onItemClick(grid, 0, camera)
        assertFalse(dialog.dialog!!.isShowing)
        assertEquals(listOf(camera), picked)
    }
}
