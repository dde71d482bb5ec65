/*
 * Generic Gson envelope for a reply; result is nullable.
 */
package network.hotspot

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("success") private val success: Int = 0,
    @SerializedName("result") var result: T? = null
)
