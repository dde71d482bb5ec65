/*
 * Generic response envelope whose status, code, message and nullable typed data fields Gson maps
 * from the matching JSON names.
 */
package app.online.config

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @SerializedName("status")  val status: String = "",
    @SerializedName("code")    val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data")    val data: T? = null,
)
