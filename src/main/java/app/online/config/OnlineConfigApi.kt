package app.online.config

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface OnlineConfigApi {
    @GET("appCfg/v30")
    fun getAppConfig(
        @Query("value") value: String
    ): Observable<ApiResponse<OnlineConfigData>>

    /** The same request, answered with its HTTP status (the fetch chain checks it). */
    @GET("appCfg/v30")
    fun getOnlineConfig(
        @Query("value") value: String?
    ): Observable<retrofit2.Response<ApiResponse<OnlineConfigData>>>

    @GET("/atActive/V1")
    fun getActiveConfig(
        @Query("value") value: String
    ): Observable<ApiResponse<TrackingInfo>>

    /** Sends a loaded config back ([ErrorReporter]); [path] is the request's path, given by the caller. */
    @POST
    fun upload(@Url path: String, @Body config: OnlineConfigData): Completable
}
