package app.weather.model

import com.google.gson.annotations.SerializedName

class DailyDate : Records.TypedRecord()
{
	@SerializedName("date") private val date = ""
}
