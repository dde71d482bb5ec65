/*
 * Generic Gson envelope for an API reply. Gson fills the private status, version, time, location
 * and unit metadata by reflection, and the payload lands in result, typed by T.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<T : Any?>
{
	@SerializedName("api_status") private val apiStatus = ""

	@SerializedName("api_version") private val apiVersion = ""

	@SerializedName("status") private val status = ""

	@SerializedName("") private val code = 0

	@SerializedName("server_time") private val serverTime = 0L

	/**
	 * 地理位置，包含经纬度。
	 */
	@SerializedName("location") private val location = floatArrayOf(0f, 0f)

	@SerializedName("lang") private val lang = ""

	@SerializedName("unit") private val unit = ""

	@SerializedName("timezone") private val timezone = ""

	/**
	 * Nullable even for non-null T, since Gson leaves it null when the JSON has no result key.
	 */
	@SerializedName("result") var result: T? = null
}
