package app.base.lib.common.net.api

import app.net.result.ApiResult
import app.core.platform.base.infra.http.HttpClientFactory
import app.network.client.ServerSetting
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The answer of the game server to a report. */
typealias AdScheduler = ApiResult<Any?>

/**
 * The client of the game's reward server (gold, cash, game state), at [ServerSetting.baseUrl].
 * The server itself is not part of the app.
 */
class ApiClient private constructor() {

    /** The game server's calls: a stored setting by key, and a report of a value under a key. */
    interface Service {
        @GET("game/config")
        fun getConfig(@Query("key") key: String): Observable<String>

        @FormUrlEncoded
        @POST("game/report")
        fun report(@Field("key") key: String, @Field("value") value: String): Observable<AdScheduler>
    }

    private val service: Service by lazy {
        Retrofit.Builder()
            .baseUrl(ServerSetting.baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(HttpClientFactory.createClient(true, true))
            .build()
            .create(Service::class.java)
    }

    fun service(): Service = service

    fun apiService(): Service = service

    companion object {
        @JvmStatic
        val instance: ApiClient by lazy { ApiClient() }

        @JvmStatic
        val currentInstance: ApiClient
            get() = instance
    }
}
