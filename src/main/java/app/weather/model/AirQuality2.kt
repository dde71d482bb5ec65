package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Air quality payload root with `aqi` and `pm25` lists.
 */
internal class AirQuality2 {
    @SerializedName("aqi")
    val aqi: List<TypedRecord>? = null

    @SerializedName("pm25")
    private val pm25: List<Any>? = null
}
