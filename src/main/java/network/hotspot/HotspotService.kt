package network.hotspot

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single as Call2

interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): Call2<ApiResponse<HotspotData>>
}
