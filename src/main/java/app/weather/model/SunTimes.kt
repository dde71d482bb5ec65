package app.weather.model

import com.google.gson.annotations.SerializedName

internal open class SunTimes {

    /** Sunrise time entry. */
    class Sunrise {
        @SerializedName("time")
        val time: String = ""
    }

    /** Sunset time entry. */
    class Sunset {
        @SerializedName("time")
        val time: String = ""
    }

    // region Public Properties
    @SerializedName("sunrise")
    val sunrise: Sunrise = Sunrise()

    @SerializedName("sunset")
    val sunset: Sunset = Sunset()

    // endregion
}
