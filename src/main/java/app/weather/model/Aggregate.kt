/*
 * Holds Gson-parsed max, min and avg values of type T, each null when absent.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class Aggregate<T> : DateBase()
{
	@SerializedName("max") var max: T? = null

	@SerializedName("min") var min: T? = null

	@SerializedName("avg") var avg: T? = null
}
