/*
 * Two checks on the envelope test scene: that ScenesActivity, given a TypedMessage of type 19
 * under its extra key, puts EnvelopeTestFragment in its scene container before that fragment's
 * initView throws, and that EnvelopeTestViewModel, opening every row, drives its progress to 100
 * and marks rows whose host can't be reached.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.RankedItem
import app.cache.model.TypedMessage
import app.scenes.ScenesActivity
import app.scenes.lib.ui.scenes.model.envelope.EnvelopeTestViewModel
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvelopeTestFragmentTest {

    @Test
    fun runnerShowsTheEnvelopeTestUntilItsHiddenTitleColour() {
        val intent = Intent()
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent)
        intent.putExtra("", TypedMessage(19, listOf(), "", "", ""))
        // The title colour is a hidden string: Color.parseColor("") stops it (EnvelopeTestFragment.kt:107).
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("EnvelopeTestFragment") && it.methodName == "initView" })
        // The fragment is still found after the exception, so the failure comes after it was added
        // to the container.
        val scene = controller.get().supportFragmentManager.findFragmentById(R.id.scene_container)
        assertTrue(scene is EnvelopeTestFragment)
    }

    @Test
    fun openingTheRowsMeasuresEachAndEndsAt100() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[EnvelopeTestViewModel::class.java]
        val rows = mutableListOf(RankedItem(1, "a", "host.invalid", -1), RankedItem(2, "b", "host.invalid", -1))
        // pendingCount is set to the number of rows, 2, before any row is opened.
        model.pendingCount = rows.size
        rows.indices.forEach { model.openEnvelope(rows, it) }

        var waited = 0
        // The measurements finish asynchronously, so the loop sleeps 50 ms and drains the main
        // looper until progress reaches 100, giving up after 100 rounds, about five seconds.
        while (model.progress.value != 100 && waited++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(100, model.progress.value)
        // a host that can't be reached is measured as failed (-1), which the row offers to retry
        assertEquals(listOf(2, 2), model.envelopeList.value!!.map { it.version })
        assertEquals(listOf(-1, -1), model.envelopeList.value!!.map { it.rank })
    }
}
