/*
 * Gson model of a daily forecast, holding a status, two skycon series of ValueHolder strings, and
 * temperature entries as FloatStore.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DailyForecast
{
	@SerializedName("status") private val status = ""

	@SerializedName("skycon_08h_20h") var skycon08h20h: List<ValueHolder<String>>? = null

	@SerializedName("skycon") private val skycon: List<ValueHolder<String>>? = null

	@SerializedName("temperature") var temperature: List<FloatStore>? = null
}
