package app.core.base.lib.network.retrofit

import app.core.platform.base.infra.http.HttpClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's Retrofit settings: debug flag, HTTP client and an optional hook on each service's builder. */
object RetrofitProvider {
    fun interface BuilderInterceptor {
        fun intercept(service: Class<*>, builder: Retrofit.Builder)
    }

    var isDebug: Boolean = false

    var builderInterceptor: BuilderInterceptor? = null

    fun createClient(logging: Boolean, retry: Boolean): OkHttpClient = HttpClientFactory.createClient(logging, retry)
}
