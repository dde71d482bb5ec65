/*
 * Checks that TxCleanFragment reads its clean type from its arguments before its view setup fails
 * with a ClassCastException raised in JunkHeaderContainer's createView.
 */
package com.vellafen.module.tx

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.util.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TxCleanFragmentTest {

    @Test
    fun qqArgumentOpensTheQqPageUntilTheHeaderBindsByItsHiddenTag() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the argument as QQSpeedScene puts it: withInt(key 71, 4)
        val fragment = TxCleanFragment().apply { arguments = bundleOf(StringDecoder.decode(byteArrayOf(), 71) to 4) }
        // Adding the fragment and draining the main looper run inside runCatching, so the failure
        // is kept for the checks instead of ending the test.
        val failure = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        // cleanType is already 4 here, so the argument was read before the header failed.
        assertEquals(4, fragment.cleanType)
        // the scan header's binding is looked up by its layout's hidden tag (README)
        assertTrue(failure is ClassCastException)
        assertEquals("createView", failure!!.stackTrace.first { it.className.endsWith("JunkHeaderContainer") }.methodName)
    }
}
