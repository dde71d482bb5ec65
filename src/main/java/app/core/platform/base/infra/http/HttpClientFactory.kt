package app.core.platform.base.infra.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** The app's HTTP clients. */
object HttpClientFactory {

    /** A client that logs its calls when [logging] and retries failed connections when [retry]. */
    @JvmStatic
    fun createClient(logging: Boolean, retry: Boolean): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(retry)
        .apply {
            if (logging) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            }
        }
        .build()
}
