package app.weather.model

import com.google.gson.annotations.SerializedName

/** A single comfort index day entry. */
internal class ComfortItem : LifeIndexes.ComfortIndex() {
    @SerializedName("date")
    private val date: String = ""
}
