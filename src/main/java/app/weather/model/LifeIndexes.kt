package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Life-index fields: ultraviolet, comfort, car washing, dressing and cold risk.
 */
internal class LifeIndexes {
    @SerializedName("ultraviolet")
    val ultraviolet: UltravioletIndex = UltravioletIndex()

    @SerializedName("comfort")
    val comfort: ComfortIndex = ComfortIndex()

    @SerializedName("carWashing")
    val carWash: CarWashIndex = CarWashIndex()

    @SerializedName("dressing")
    val dressing: DressingIndex = DressingIndex()

    @SerializedName("coldRisk")
    val coldRisk: ColdRiskIndex = ColdRiskIndex()

    /** Ultraviolet — 'index' number and 'desc' advice. */
    internal open class UltravioletIndex {
        @SerializedName("index")
        val index: Int = 0

        @SerializedName("desc")
        val desc: String? = null
    }

    /** Comfort — 'index' level, 'desc' advice. */
    internal open class ComfortIndex {
        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val desc: String = ""
    }

    /** Car washing — 'index' level, 'desc' advice. */
    internal open class CarWashIndex {
        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val desc: String? = null
    }

    /** Dressing — 'index' level, 'desc' advice. */
    internal open class DressingIndex {
        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val desc: String? = null
    }

    /** Cold risk — 'index' level, 'desc' advice. */
    internal open class ColdRiskIndex {
        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val desc: String? = null
    }
}
