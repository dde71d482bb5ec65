package app.online.config

import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.o00O0oO_2
import retrofit2.http.GET
import retrofit2.http.Query

interface OnlineConfigApi {
    @GET("appCfg/v30")
    fun getAppConfig(
        @Query("value") value: String
    ): o00O0oO_2<ApiResponse<OnlineConfigData>>

    /** The same request, answered with its HTTP status (the fetch chain checks it). */
    @GET("appCfg/v30")
    fun getOnlineConfig(
        @Query("value") value: String?
    ): o00O0oO_2<retrofit2.Response<ApiResponse<OnlineConfigData>>>

    @GET("/atActive/V1")
    fun getActiveConfig(
        @Query("value") value: String
    ): o00O0oO_2<ApiResponse<TrackingInfo>>
}
