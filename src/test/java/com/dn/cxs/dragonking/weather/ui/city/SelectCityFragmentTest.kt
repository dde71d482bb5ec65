/*
 * Checks that tapping a hot city on the select-city page posts a CityEvent for it, makes it the
 * current city in CityStore and finishes the activity. The test class subscribes to the default
 * EventBus only during the tap and collects posted events in picked.
 */
package com.dn.cxs.dragonking.weather.ui.city

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.city.event.CityEvent
import app.city.state.AdScheduler
import app.core.weather.base.data.store.CityStore
import app.data.model.CityInfo
import cn.wpandroideb.lictsalloy.vs.R
import com.dn.cxs.dragonking.weather.ui.city.entity.HotCityEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCityFragmentTest {
    /**
     * onCity fills this while the test is registered; single() below requires exactly one event
     * from the tap.
     */
    private val picked = ArrayList<CityEvent>()

    @Subscribe
    fun onCity(event: CityEvent) {
        picked.add(event)
    }

    @Test
    fun tappingAHotCityPostsItMakesItTheWeathersCityAndClosesThePage() {
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as SelectCityFragment
        val city = CityInfo().apply { cityCode = "101210101"; cityName = "Hangzhou" }
        (page.mModel as AdScheduler).hotCities.value = listOf(HotCityEntity(city, false))
        shadowOf(Looper.getMainLooper()).idle()
        val hot = page.requireView().findViewById<RecyclerView>(R.id.select_city_hot)
        hot.measure(0, 0)
        // Measuring and laying out by hand creates the view holders that
        // findViewHolderForAdapterPosition reads.
        hot.layout(0, 0, 1080, 1920)
        val row = hot.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Hangzhou", row.findViewById<TextView>(R.id.select_hot_city_item_tv).text.toString())

        // Registered only around the tap and unregistered in finally, so the default bus holds no
        // reference to this test afterwards.
        EventBus.getDefault().register(this)
        try {
            row.performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals("Hangzhou", picked.single().cityName)
        // The current city's name comes from the tapped CityInfo.
        assertEquals("Hangzhou", CityStore.currentCity.value!!.data!!.name)
        assertTrue(activity.isFinishing)
    }
}
