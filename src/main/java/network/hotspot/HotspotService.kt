/*
 * The absolute @GET URL overrides Retrofit's base URL, emitting one wrapped reply.
 */
package network.hotspot

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): Single<ApiResponse<HotspotData>>
}
