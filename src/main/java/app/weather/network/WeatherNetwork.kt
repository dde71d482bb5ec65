/*
 * Defines Station, a mutable id plus coordinates, whose equality and hash depend on stationId
 * alone and whose toString is built from decoded text.
 */
package app.weather.network

import app.util.text.SpanUtils
import app.util.codec.StringDecoder as BaseDecoder

class WeatherNetwork
{
	class Station(var stationId: Int)
	{
		/**
		 * Latitude.
		 */
		var latitude = 0.0

		/**
		 * Longitude.
		 */
		var longitude = 0.0

		override fun toString(): String
		{
			val builder = StringBuilder().append(BaseDecoder.decode(byteArrayOf(), 218)).append(stationId)
			return SpanUtils.BuilderStrings.decodeInto(byteArrayOf(), 197, builder)
		}

		fun validate(s: String) = Unit

		/**
		 * Latitude and longitude are ignored, so two stations with the same id are equal, and
		 * hashCode returns that id to match.
		 */
		override fun equals(other: Any?) = this === other || (other is Station && stationId == other.stationId)

		override fun hashCode() = stationId
	}

	companion object
	{
		init
		{
			BaseDecoder.decode(byteArrayOf(), 58)
		}
	}
}
