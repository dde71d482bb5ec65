/*
 * Checks that AutoScaleTextView keeps its text size when a short text fits its laid-out bounds.
 */
package com.mc.cpyr.guide.view

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoScaleTextViewTest {
    @Test
    fun textThatFitsKeepsItsSizeWhenLaidOut() {
        val view = AutoScaleTextView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        )
        view.text = "Hi"
        val size = view.textSize
        // A 1000 by 100 box is far larger than "Hi" needs, so the size is expected to stay the
        // same.
        view.layout(0, 0, 1000, 100)
        assertEquals(size, view.textSize)
    }
}
