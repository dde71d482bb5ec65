/*
 * Gson model of forecast air quality, holding PM2.5 and AQI series with each entry wrapped in
 * ValueHolder.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class AirQualityForecast
{
	@SerializedName("pm25") private val pm25: List<ValueHolder<Float>>? = null

	@SerializedName("aqi") private val aqi: List<ValueHolder<AirQuality.AqiScale>>? = null
}
