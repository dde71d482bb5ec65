/*
 * Checks the city management page. A city posted on the event bus appears as a list row, a long
 * press on that row enters edit mode and shows the done button, and the location row's locate
 * button requests coarse location. The list is measured and laid out by hand so that its view
 * holders exist before findViewHolderForAdapterPosition is called.
 */
package com.dn.cxs.dragonking.weather.ui.city

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.city.event.CityEvent
import app.event.bus.EventPoster
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityManagementFragmentTest {

    @Test
    fun aPickedCityJoinsTheListALongPressStartsEditingAndLocatingAsksForTheLocation() {
        val activity = Robolectric.buildActivity(CityManagementActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as CityManagementFragment
        // the select-city page posts the picked city
        EventPoster.post(CityEvent().apply { cityCode = "101010100"; cityName = "Beijing" })
        // Idling delivers the posted event and any list update queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.city_management_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 0 is the location row, so the first picked city is at position 1.
        val cityRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Beijing", cityRow.findViewById<TextView>(R.id.city_item_name).text.toString())

        cityRow.performLongClick()
        assertTrue(page.editMode)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.city_management_done).visibility)

        // no city located yet: the location row's button asks for the location permission
        list.measure(0, 0)
        // Laid out again after the edit-mode change, so the holders reflect the current list.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.city_location_locate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The whole requested list is compared, so asking for any permission besides coarse
        // location would fail.
        assertEquals(
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
    }
}
