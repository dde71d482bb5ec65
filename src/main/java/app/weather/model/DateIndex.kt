package app.weather.model

import com.google.gson.annotations.SerializedName

/** A single date index entry: sunrise/sunset at a specific date. */
internal class DateIndex : SunTimes() {
    @SerializedName("date")
    private val date: String = ""
}
