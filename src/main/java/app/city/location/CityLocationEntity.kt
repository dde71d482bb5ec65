package app.city.location

import app.data.model.CityInfo

/** The city-management list's first row: the located city (empty until located). */
class CityLocationEntity(var cityInfo: CityInfo)
