/*
 * Adds a private date string to LifeIndexes.ColdRiskIndex, visible only within this module.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

internal class DailyDate : LifeIndexes.ColdRiskIndex()
{
	@SerializedName("date") private val date = ""
}
