package app.weather.model

import com.google.gson.annotations.SerializedName

/** An entry keyed by `datetime`. */
internal class DateTimeItem : DateTimeBase() {
    @SerializedName("datetime")
    private val dateTime: String = ""
}
