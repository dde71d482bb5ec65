/*
 * Builds Retrofit service proxies on OkHttp clients that all share one Dispatcher, so calls from
 * every service count against the same concurrency limits. Each createService call builds a new
 * client with direct connections, a disk cache, a header interceptor, timeouts and body logging.
 * It then lets the optional customizer adjust the builder and wraps the client in Retrofit with
 * RxJava3, Gson and AdScheduler.
 */
package app.network.client

import android.os.Build
import app.network.client.adapter.AdScheduler
import app.prefs.ContextHolder
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.api.ValueHolder
import app.util.codec.StringDecoder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    init {
        ValueHolder<Any>()
    }

    /**
     * Created lazily on the first createService call and reused by every client built after that.
     */
    private val dispatcher: Dispatcher by lazy { Dispatcher() }

    fun <T> createService(baseUrl : String, serviceClass : Class<T>, customizer : ValueConsumer<OkHttpClient.Builder>?) : T {
        val httpClientBuilder = OkHttpClient.Builder().apply {
            dispatcher(dispatcher)
            proxySelector(NoProxySelector())

            val cacheDirectory = File(
                ContextHolder.getContext().cacheDir,
                Base64KeyDecoder.decrypt2(byteArrayOf(), 128)
            )
            // The cache size is 10 * 1024 * 1024 = 10,485,760 bytes.
            cache(Cache(cacheDirectory, 10L * 1024 * 1024))

            addInterceptor(
                HeaderInterceptor(buildString {
                    append(StringDecoder.decode(byteArrayOf(), 163))
                    append(Build.VERSION.SDK_INT)
                    append(';')
                })
            )

            connectTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(300L, TimeUnit.SECONDS)
            readTimeout(300L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)

            // HTTP logging level
            val logging = HttpLoggingInterceptor(HttpLogger())
            // BODY logs the headers and full bodies of both requests and responses.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            addInterceptor(logging)
        }
         // This runs after every default is set, so the customizer can override any of them.
         customizer?.accept(httpClientBuilder)

        val httpClient = httpClientBuilder.build()
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(AdScheduler(null))
            .build()

        return retrofit.create(serviceClass)
    }

    class NoProxySelector : ProxySelector() {

        override fun select(uri: URI?): MutableList<Proxy> {
            // Every URI maps to a direct connection, which bypasses the system proxy settings.
            val list: MutableList<Proxy> = mutableListOf(Proxy.NO_PROXY)
            return list
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            when {
                // An empty value sends the request unchanged; otherwise header() replaces any
                // existing header of that name.
                headerValue.isNotEmpty() -> {
                    val newRequest = request.newBuilder()
                        .header(StringDecoder.decode(byteArrayOf(), 165), headerValue)
                        .method(request.method, request.body)
                        .build()
                    return chain.proceed(newRequest)
                }
                else -> {
                    return chain.proceed(request)
                }
            }
        }
    }
}
