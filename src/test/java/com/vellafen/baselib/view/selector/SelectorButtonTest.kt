/*
 * Checks that SelectorButton drops to 0.8 alpha while pressed or selected and returns to full
 * alpha when released.
 */
package com.vellafen.baselib.view.selector

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectorButtonTest {
    private val button = SelectorButton(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    @Test
    fun pressedOrSelectedDimsAndReleaseRestores() {
        button.isPressed = true
        assertEquals(0.8f, button.alpha)
        button.isPressed = false
        assertEquals(1f, button.alpha)
        // Selection alone, with pressed already false, gives the same 0.8 alpha as pressing.
        button.isSelected = true
        assertEquals(0.8f, button.alpha)
    }
}
