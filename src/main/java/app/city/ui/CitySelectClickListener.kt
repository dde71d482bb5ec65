/*
 * Turns a tap on a search result into the chosen city: it builds and posts a CityEvent, closes the
 * hosting activity, emits true on ActiveStatus and hands the code to the model's selectCity.
 */
package app.city.ui

import android.view.View
import app.city.event.CityEvent
import app.city.state.ActiveStatus
import app.city.state.AdScheduler
import app.event.bus.EventPoster
import app.ui.list.ItemClickListener
import app.ui.list.ItemAdapter
import com.dn.cxs.dragonking.base.network.entity.city.ResultPopularSearchEntity
import com.dn.cxs.dragonking.weather.ui.city.SelectCityFragment

class CitySelectClickListener(val holder: SelectCityFragment.SelectCityInnerHolder) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter, view: View, position: Int) {
        val f = holder.fragment
        // The item at that position must be a ResultPopularSearchEntity, or the cast throws
        // ClassCastException.
        val result = adapter.data[position] as ResultPopularSearchEntity
        //选中城市之后，返回上一级页面
        val cityEvent = CityEvent()
        cityEvent.setCityCode(result.cityCode())
        val tem = result.fullName().split("")
        cityEvent.setCityName(tem[0])
        cityEvent.setFullName(tem[1])
        EventPoster.post(cityEvent)
        // finish() only schedules teardown, so the fragment and its mModel stay usable for the two
        // calls below.
        f.requireActivity().finish()
        ActiveStatus.active.emit(true)
        (f.mModel as AdScheduler).selectCity(result.cityCode())
    }
}
