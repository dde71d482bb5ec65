package app.city.ui

import com.dn.cxs.dragonking.weather.ui.city.CityManagementFragment
import com.dn.cxs.dragonking.weather.ui.city.SelectCityFragment

/** The city-management page as its row listeners reach it. */
class CityManagementFragmentHolder(val fragment: CityManagementFragment)

/** The select-city page, under the name the hot-city listener gives it. */
typealias LotteryPageHolder = SelectCityFragment.SelectCityInnerHolder
