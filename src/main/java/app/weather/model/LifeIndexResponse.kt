package app.weather.model

import com.google.gson.annotations.SerializedName

/** Response model for the life index data.
 *
 * Holds separate lists for the indices `ultraviolet`,
 * `coldRisk`, `dressing`, `comfort` and `carWashing`.
 */
internal class LifeIndexResponse {
    // region Public Properties
    /** Ultraviolet index list. */
    @SerializedName("ultraviolet")
    val ultraviolet: List<UvItem>? = null

    /** Cold risk index list. */
    @SerializedName("coldRisk")
    val coldRisk: List<DailyDate>? = null

    /** Dressing index list. */
    @SerializedName("dressing")
    val dressing: List<DressingItem>? = null

    /** Comfort index list. */
    @SerializedName("comfort")
    val comfort: List<ComfortItem>? = null

    /** Car washing index list. */
    @SerializedName("carWashing")
    val carWash: List<CarWashItem>? = null

    // endregion
}
