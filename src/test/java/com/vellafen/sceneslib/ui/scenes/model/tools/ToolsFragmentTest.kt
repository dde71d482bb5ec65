package com.vellafen.sceneslib.ui.scenes.model.tools

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.tools.menu.adapter.ToolMenuAdapter
import app.torch.control.TorchControl
import app.torch.tools.model.ToolItem
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {

    @Test
    fun listsTheEightToolsAndTool511TriesTheTorch() {
        // the tools tab, added as the main screen adds its tab fragments (its route is a hidden string)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ToolsFragment()
        // its title bar stops on the camera service's hidden name (ToolsFragment.kt:76)
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }.exceptionOrNull()
        assertTrue(stop is NullPointerException)

        // the view model loads the eight tools, each with its icon, into the grid
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter?.itemCount != 8 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(8, list.adapter!!.itemCount)
        val items = fragment.adapter.items.map { it as ToolItem }
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), items.map { it.type })
        assertEquals(R.drawable.cleanup_icon_tools_flashlight_open, items[4].retryCount)

        // tool 511: the torch can't be found (TorchControl.kt:39, the service's hidden name), so the tool's
        // failure dialog shows, the torch stays off and the tile turns selected
        val click = (fragment.adapter.types.getType<Any>(0).delegate as ToolMenuAdapter).onItemClickListener!!
        click.onItemClick(View(activity), 4, items[4])
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.button) != null)
        assertFalse(TorchControl.torchOn)
        assertTrue(items[4].selected)
    }
}
