/*
 * Lazily creates the hotspot service client on first read of hotspotApi. It decodes the base URL
 * and adds a missing trailing slash. JSON is parsed with the shared Gson, and calls run on the IO
 * scheduler. A registered interceptor may adjust the builder before the service is created.
 */
package network.hotspot

import app.core.base.lib.network.retrofit.RetrofitProvider
import app.util.text.SpanUtils
import app.util.codec.StringDecoder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import support.json.GsonProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object HotspotApiHolder {

    val hotspotApi: Lazy<HotspotService> = lazy {
        val baseUrl = StringDecoder.decode(byteArrayOf(), 126)
        val isDebug = RetrofitProvider.isDebug
        // Retrofit needs the base URL to end with a slash
        val url = if (baseUrl.isNotEmpty() && baseUrl[baseUrl.length - 1] != '/') {
            // A base without its trailing slash gets one appended.
            SpanUtils.concat(baseUrl, "/")
        } else {
            baseUrl
        }
        val builder = Retrofit.Builder().baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.create()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.client(RetrofitProvider.createClient(true, true))
        // Runs before build so any builder change applies to the created service.
        RetrofitProvider.builderInterceptor?.intercept(HotspotService::class.java, builder)
        builder.build().create(HotspotService::class.java)
    }
}
