/*
 * Handles a tap on a hot city: it posts a CityEvent with the city's code and name, closes the
 * hosting activity, emits true on ActiveStatus and passes the code to the model's selectCity.
 */
package app.city.ui

import android.view.View
import app.city.event.CityEvent
import app.city.state.ActiveStatus
import app.city.state.AdScheduler
import app.event.bus.EventPoster
import app.ui.list.ItemClickListener
import app.ui.list.ItemAdapter
import com.dn.cxs.dragonking.weather.ui.city.entity.HotCityEntity

class HotCityClickListener(val holder: LotteryPageHolder) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter, view: View, position: Int) {
        val f = holder.fragment
        // The item at that position must be a HotCityEntity, or the cast throws
        // ClassCastException.
        val result = adapter.data[position] as HotCityEntity
        //选中城市之后，返回上一级页面
        val cityEvent = CityEvent()
        cityEvent.setCityCode(result.cityInfo.cityCode())
        // Unlike the search-result path, no full name is set on this event.
        cityEvent.setCityName(result.cityInfo.cityName())
        EventPoster.post(cityEvent)
        f.requireActivity().finish()
        ActiveStatus.active.emit(true)
        (f.mModel as AdScheduler).selectCity(result.cityInfo.cityCode())

    }
}
