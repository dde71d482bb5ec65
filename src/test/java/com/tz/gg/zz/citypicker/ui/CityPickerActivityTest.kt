/*
 * Starts CityPickerActivity and checks both how its setup ends and what works before that. setup
 * throws a SQLiteException from the activity's own code. The activity object is still reachable
 * from the controller, registered on the default EventBus, and has its search bar wired. A finally
 * block unregisters it, because the default EventBus outlives the test.
 */
package com.tz.gg.zz.citypicker.ui

import android.database.sqlite.SQLiteException
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityPickerActivityTest {

    @Test
    fun searchBarIsSetUpThenTheHiddenCityQueryStopsThePage() {
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java)
        // assertThrows both checks the failure and returns the exception, so its stack trace can
        // be inspected below.
        val error = assertThrows(SQLiteException::class.java) { controller.setup() }
        val picker = controller.get()
        try {
            // the stop: the page's first query, for all cities, is a hidden string
            assertTrue(error.stackTrace.any { it.className == CityPickerActivity::class.java.name && it.lineNumber == 276 })
            assertTrue(EventBus.getDefault().isRegistered(picker))

            // up to there the search bar works: typed letters show its clear button, which empties it
            assertEquals(View.INVISIBLE, picker.searchClearButton.visibility)
            picker.searchEdit.setText("bei")
            assertEquals(View.VISIBLE, picker.searchClearButton.visibility)
            picker.searchClearButton.performClick()
            assertEquals("", picker.searchEdit.text.toString())
            assertEquals(View.INVISIBLE, picker.searchClearButton.visibility)
        } finally {
            EventBus.getDefault().unregister(picker)
        }
    }
}
