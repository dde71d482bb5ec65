/*
 * Open Gson model of a wind reading, with speed and direction both defaulting to zero.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 风。
 */
open class Wind
{
	@SerializedName("speed") val speed = 0f

	@SerializedName("direction") val direction = 0f
}
