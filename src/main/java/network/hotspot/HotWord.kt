/*
 * One trending entry: its keyword and search count.
 */
package network.hotspot

import com.google.gson.annotations.SerializedName

data class HotWord(
    @SerializedName("keyword") val keyword: String = "",
    @SerializedName("searches") private val searches: Long = 0L
)
