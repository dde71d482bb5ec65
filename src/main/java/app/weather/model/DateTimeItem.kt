/*
 * Gson model that adds a private `datetime` string to the fields inherited from Wind.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName
import app.weather.model.Wind as DateTimeBase

/** An entry keyed by `datetime`. */
internal class DateTimeItem : DateTimeBase() {
    @SerializedName("datetime")
    private val dateTime: String = ""
}
