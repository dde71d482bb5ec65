package app.weather.model

import com.google.gson.annotations.SerializedName
import app.weather.model.BaseText as AdConfig

/** Provider daily block carrying [T] payload under JSON `daily`. */
class DailyValue<T> : AdConfig<T>() {
    @SerializedName("daily")
    val daily: T? = null
}
