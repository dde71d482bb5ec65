/*
 * Builds an IpService and a DailyService with Retrofit over one shared OkHttp client, each created
 * lazily on first use with a base URL from StringDecoder.decode.
 */
package app.weather.network

import app.core.platform.base.infra.http.HttpClientFactory.createClient as newDefaultOkHttpClient
import app.network.api.DailyService
import app.network.api.IpService
import retrofit2.Retrofit
import app.util.codec.StringDecoder.decode

class ApiServices
{
	val client = lazy { newDefaultOkHttpClient(true, false) }

	val weatherService = lazy {
		Retrofit.Builder().baseUrl(decode(byteArrayOf(), 183)).client(client.value).build().create(IpService::class.java)
	}

	val forecastService = lazy {
		Retrofit.Builder().baseUrl(decode(byteArrayOf(), 76)).client(client.value).build().create(DailyService::class.java)
	}

	companion object
	{
		// Default lazy is synchronized, so concurrent first reads of instance.value still get one
		// shared ApiServices.
		@JvmField
		val instance = lazy(::ApiServices)
	}
}
