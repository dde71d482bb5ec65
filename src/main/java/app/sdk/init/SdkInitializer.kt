/*
 * Starts DPSdk with a decoded app id and a debug configuration that reports through InitCallback.
 * A shared attempt counter and an initialized live value are public fields. Once the counter
 * reaches 3, init logs the count and stops.
 */
package app.sdk.init

import android.content.Context
import app.fragment.pager.PagerTitle
import app.fragment.log.i
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicInteger
import app.livedata.GoldLiveData

object SdkInitializer {
    @JvmField
    val initialized = GoldLiveData<Boolean>()
    @JvmField
    val initAttempts = AtomicInteger(0)

    init {
        Base64KeyDecoder.decrypt2(byteArrayOf(),144)
    }

    @JvmStatic
    fun init(context: Context){
        // 超过重试次数后不再初始化
        if (initAttempts.get()>=3) {
            // With 3 or more recorded attempts, it logs the count and returns without calling
            // DPSdk.
            PagerTitle.i(Base64KeyDecoder.decrypt2(byteArrayOf(),163),
                SpanUtils.BuilderStrings.decodeAppend(byteArrayOf(),134, StringBuilder().append(Base64KeyDecoder.decrypt2(byteArrayOf(),125)).append(initAttempts.get())))
            return
        }
        // AppLog initialization is turned off here, and the init outcome goes to
        // InitCallback.INSTANCE.
        val dpConfig = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(InitCallback.INSTANCE)
            .build()
        val appId = Base64KeyDecoder.decrypt2(byteArrayOf(),141)
        DPSdk.init(context, appId, dpConfig)
    }
}
