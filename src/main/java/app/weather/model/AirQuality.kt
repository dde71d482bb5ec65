package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量。
 */
class AirQuality
{
	/**
	 * 二氧化硫含量。
	 */
	@SerializedName("so2") private val so2 = 0f

	/**
	 * 二氧化氮含量。
	 */
	@SerializedName("no2") private val no2 = 0f

	/**
	 * 臭氧含量
	 */
	@SerializedName("o3") private val o3 = 0f

	/**
	 * 一氧化碳含量。
	 */
	@SerializedName("co") private val co = 0f

	/**
	 * PM2.5 含量。
	 */
	@SerializedName("pm25") private val pm25 = 0f

	/**
	 * PM10 含量。
	 */
	@SerializedName("pm10") private val pm10 = 0f

	/**
	 * AQI 信息。
	 */
	@SerializedName("aqi") var aqi: AqiScale? = null

	/**
	 * 描述信息。
	 */
	@SerializedName("description") private val description: AqiDescription? = null

	class AqiDescription
	{
		/**
		 * USA 空气质量指数标准。
		 */
		@SerializedName("usa") private val usa = ""

		/**
		 * CHN 空气质量指数标准。
		 */
		@SerializedName("chn") private val chn = ""
	}

	class AqiScale
	{
		/**
		 * USA 空气质量指数标准。
		 */
		@SerializedName("usa") private val usa = 0f

		/**
		 * CHN 空气质量指数标准。
		 */
		@SerializedName("chn") val chn = 0f
	}
}
