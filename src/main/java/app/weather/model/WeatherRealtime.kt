/*
 * Gson model pairing a local reading (status, intensity, data source) with a nearest reading
 * (status, intensity, distance).
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class WeatherRealtime
{
	// Starts as an empty instance, so it stays non-null when the JSON omits the key; Gson replaces
	// it when the key is present.
	@SerializedName("local") private val local = LocalRealtime()

	@SerializedName("nearest") private val nearest = NearestRealtime()

	class LocalRealtime
	{
		@SerializedName("status") private val status = ""

		@SerializedName("intensity") private val intensity = 0f

		@SerializedName("datasource") private val dataSource = ""
	}

	class NearestRealtime
	{
		@SerializedName("status") private val status = ""

		@SerializedName("intensity") private val intensity = 0f

		@SerializedName("distance") private val distance = 0f
	}
}
