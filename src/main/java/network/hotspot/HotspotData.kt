/*
 * Hotspot payload; topWords is null when the field is missing.
 */
package network.hotspot

import com.google.gson.annotations.SerializedName

data class HotspotData(
    @SerializedName("topwords") val topWords: List<HotWord>? = null
)
