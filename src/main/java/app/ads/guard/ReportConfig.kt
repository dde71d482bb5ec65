/*
 * Holds the shared state and lazily built helpers for a one-time report: a failure limit, a
 * volatile pending flag, a logger, the default MMKV store and a Retrofit service. The service is
 * built on first use against SessionManager.baseUrl, with RxJava3 call adapters and Gson
 * conversion, and exposes one suspending GET. ReportResponse carries the server's code.
 */
package app.ads.guard

import app.util.codec.StringDecoder as StringDecryptor
import app.core.log.Logs
import app.core.platform.base.infra.http.HttpClientFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.online.config.SessionManager
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 数据上报
 */
object ReportConfig {
    /**
     * ReportCoroutine stops sending once the stored fail count is this value or more.
     */
    val maxFailCount = 5           // 失败次数上限

    /* ---------- 全局状态 ---------- */
    @Volatile var reportPending = false        // 待上报标记
    /* ---------- 懒加载 ---------- */
    val logger = lazy { Logs.create(StringDecryptorRoot.decrypt(byteArrayOf(), 142)) }
    val prefs  = lazy { MMKV.defaultMMKV() }
    /**
     * Because lazy caches its result, the base URL is read only on first access, and later changes
     * to SessionManager.baseUrl do not reach this service.
     */
    val api    = lazy {
        val okHttpClient = HttpClientFactory.createClient(true, true)
        Retrofit.Builder()
            .baseUrl(SessionManager.baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build().create(ReportApi::class.java)
    }

    /* ---------- MMKV 键 ---------- */
    val prefsKey     = StringDecryptor.decrypt(byteArrayOf(), 55)
    /**
     * Read with a default of 0 when the key is absent.
     */
    val failCountKey = StringDecryptorRoot.decrypt(byteArrayOf(), 238)

    interface ReportApi {
        @GET("app/r_report")
        suspend fun postReport(@Query("value") value: String): ReportResponse
    }

    /**
     * Code starts at -1, so a body without a "code" field never counts as the 200 success.
     */
    open class ReportResponse {
        @SerializedName("code")
        var code: Int = -1
        override fun toString(): String {
            return "${StringDecryptor.decrypt(byteArrayOf(), 74)}$code)"
        }
    }

}
