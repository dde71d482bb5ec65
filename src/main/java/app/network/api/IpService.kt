package app.network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** Looks up where this device's IP address is (the weather tip's station). */
interface IpService {
    @GET
    suspend fun fetchIp(@Url url: String): ResponseBody
}
