/*
 * Open Gson model with one private primary text field, defaulting to empty.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class BaseText<T>
{
	@SerializedName("primary") private val primary = ""
}
