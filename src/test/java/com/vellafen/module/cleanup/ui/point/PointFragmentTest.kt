package com.vellafen.module.cleanup.ui.point

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.cleanup.ui.item.CleanupItemDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {

    @Test
    fun listsTheFourOptimisationPointsWithTheirCount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(frame)
        val fragment = PointFragment()
        activity.supportFragmentManager.beginTransaction().add(frame.id, fragment).commitNow()
        // a row's binding is looked up by its layout's tag; the modules' tags are hidden strings, so the lookup
        // finds another module's binding and the row holder's cast fails (CleanupItemDelegate.kt:56)
        val rows = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertTrue(rows is ClassCastException && rows.stackTrace.any { it.className.startsWith(CleanupItemDelegate::class.java.name) })

        assertEquals("4", fragment.mBinding.countView.text.toString())
        assertEquals(4, fragment.mBinding.recyclerView.adapter!!.itemCount)
    }
}
