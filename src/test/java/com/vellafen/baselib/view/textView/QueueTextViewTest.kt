/*
 * Checks that QueueTextView, built by the platform inflater from a Robolectric attribute set,
 * shows its first_text and end_text attributes in firstTextView and endTextView.
 */
package com.vellafen.baselib.view.textView

import android.view.LayoutInflater
import com.vellafen.baselib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QueueTextViewTest {
    @Test
    fun viewInflatedFromALayoutShowsItsDeclaredTexts() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.first_text, "Win").addAttribute(R.attr.end_text, "today").build()
        // createView builds the view through its (Context, AttributeSet) constructor, as layout
        // inflation would, with no prefix or parent.
        val view = LayoutInflater.from(context).createView(context, QueueTextView::class.java.name, null, attrs) as QueueTextView
        assertEquals("Win", view.firstTextView.text.toString())
        assertEquals("today", view.endTextView.text.toString())
    }
}
