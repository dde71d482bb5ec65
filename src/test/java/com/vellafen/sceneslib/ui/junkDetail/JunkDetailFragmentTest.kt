package com.vellafen.sceneslib.ui.junkDetail

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.lib.common.data.cache.MemoryCache
import app.screen.model.MediaItem
import app.screen.model.MenuItem
import app.util.FileUtils
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkDetailFragmentTest {

    @Test
    fun groupsTheScanByTypeAndCleansTheChosenItems() {
        val cache = MediaItem(name = "cache", parentId = 1, size = 100)
        val cache2 = MediaItem(name = "cache", parentId = 1, size = 50)
        val apk = MediaItem(name = "apk", parentId = 2, size = 30)
        // the scan's result, as the junk scan leaves it (its key is a hidden string: "")
        MemoryCache.getInstance().put("", mutableListOf(
            MenuItem(type = 1, title = "cache", children = listOf(cache, cache2)),
            MenuItem(type = 2, title = "apk", children = listOf(apk))))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JunkDetailFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
        val clean = activity.findViewById<Button>(R.id.clean_button)!!

        // two groups, open, each with its item; all chosen at first
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(FileUtils.formatSize(180), clean.text.toString())

        // leave the apk out
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.view.View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FileUtils.formatSize(150), clean.text.toString())

        // clean keeps the chosen junk for the clean scene (same hidden key), then starts the garbage-cleaning
        // scene (10), which first reads the catalogue's texts and stops on the cool-down scene's hidden colour
        // (the click is an Rx subscription: its failure goes to Rx's error handler)
        var error: Throwable? = null
        RxJavaPlugins.setErrorHandler { error = it }
        clean.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        RxJavaPlugins.setErrorHandler(null)
        val stack = generateSequence(error) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        assertTrue(stack.any { it.className.endsWith("CoolingFunction") })
        assertTrue(stack.any { it.methodName == "enterScene" })
        assertEquals(listOf(cache, cache2), MemoryCache.getInstance().get(""))
    }
}
