package app.weather.model

import com.google.gson.annotations.SerializedName

/** Provider daily block carrying [T] payload under JSON `daily`. */
internal class DailyValue<T> : AdConfig<T>() {
    @SerializedName("daily")
    val daily: T? = null
}
