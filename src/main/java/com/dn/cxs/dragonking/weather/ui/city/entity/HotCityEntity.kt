package com.dn.cxs.dragonking.weather.ui.city.entity

import app.data.model.CityInfo

/** A hot city on the select-city page; [isSelected] when it is the city the weather is shown for. */
class HotCityEntity(val cityInfo: CityInfo, val isSelected: Boolean)
