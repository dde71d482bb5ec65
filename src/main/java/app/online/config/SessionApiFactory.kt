/*
 * Builds the Retrofit client for OnlineConfigApi against ServerSetting.baseUrl. It uses Gson
 * conversion with AnnotatedFieldNaming, and its RxJava3 calls are subscribed on the io scheduler.
 */
package app.online.config

import app.core.platform.base.infra.http.HttpClientFactory
import app.network.interceptor.JsonResponseInterceptor
import app.network.client.ServerSetting
import app.config.model.AnnotatedFieldNaming
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SessionApiFactory : () -> OnlineConfigApi {

    override fun invoke(): OnlineConfigApi {
        // newBuilder derives a separate client, so JsonResponseInterceptor is added to this client
        // only and not to the one createClient returns.
        val callFactory = HttpClientFactory.createClient(true, true)
            .newBuilder().addInterceptor(JsonResponseInterceptor()).build()

        val gsonConfig = Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNaming())
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(ServerSetting.baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gsonConfig))
            .client(callFactory)
            .build()

        return retrofit.create(OnlineConfigApi::class.java)
    }

}
