package app.network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/** The daily forecast at a place. */
interface DailyService {
    @GET("{lng},{lat}/daily")
    suspend fun fetchDaily(@Path("lat") lat: String, @Path("lng") lng: String): ResponseBody
}
