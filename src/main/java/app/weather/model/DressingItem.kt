package app.weather.model

import com.google.gson.annotations.SerializedName

/** A single dressing index day entry. */
internal class DressingItem : LifeIndexes.DressingIndex() {
    @SerializedName("date")
    private val date: String = ""
}
