package app.weather.model

import com.google.gson.annotations.SerializedName

/** A single ultraviolet index day entry. */
internal class UvItem : LifeIndexes.UltravioletIndex() {
    @SerializedName("date")
    private val date: String = ""
}
