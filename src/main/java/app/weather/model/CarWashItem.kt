package app.weather.model

import com.google.gson.annotations.SerializedName

/** A single car wash index day entry. */
internal class CarWashItem : LifeIndexes.CarWashIndex() {
    @SerializedName("date")
    private val date: String = ""
}
