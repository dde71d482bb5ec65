package app.news.fragment

import androidx.fragment.app.Fragment
import app.online.ApiResponse
import app.online.config.SessionManager
import app.config.model.AdCodeInfo
import app.config.model.AdSettings
import app.config.model.TabSettings
import app.analytics.throttle.DebugFlagStore
import app.di.AppGraph
import app.core.log.Logs
import base.util.strings.StringTable.debuggerReportText
import base.util.strings.StringTable.hookReportText
import base.util.strings.StringTable.rejectionText
import base.util.strings.StringTable.rootReportText
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import app.util.codec.StringDecoder.decrypt
import app.framework.core.base.common.ui.TabHost
import io.reactivex.rxjava3.core.Single
import app.util.codec.StringDecoder.decrypt2

/**
 * @description 按广告源类型构建对应 Fragment 的工厂
 */
class FragmentFactory(
    val item: TabSettings.TabEntry?,
    val request: TabHost,
    val preload: Boolean,
    val mode: Boolean,
    val cacheable: Boolean = false,
    val lazy: Boolean = false,
) {

    fun currentRequest(): AdSettings? =
        SessionManager.getSession()?.msgCfg

    fun createFragment(request: AdSettings, preload: Boolean): Single<Fragment> {
        var fragment: Fragment?
        try {
            val creator = VideoRouter.factory
            fragment = creator?.apply(
                if (mode) 0 else 1,
                VideoRouter.Options(request, preload, cacheable).also { it.flagged = lazy }
            )
        } catch (e: Exception) {
            fragment = null
        }
        return if (fragment != null) {
            Single.just(fragment)
        } else {
            Single.error(IllegalStateException(decrypt(byteArrayOf(), 0) + mode))
        }
    }

    fun loadFragment(): Single<Fragment> {
        val currentTab = item
        if (currentTab != null && !currentTab.type
                .isNullOrEmpty() && currentTab.type != decrypt(byteArrayOf(), 15)) {
            Logs.report(decrypt2(byteArrayOf(), 82) + currentTab.type + "")
            // 逐字节异或还原提示文本
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 211).toByte()
            return Single.error(
                IllegalStateException(String(bytes, Charsets.UTF_8))
            )
        }

        val application = AppGraph.baseAppComponent.getApplication()
        if (ApiResponse.isHooked(application)) {
            ApiResponse.onHookDetected(13)
            Logs.report(
                decrypt2(byteArrayOf(), 130) + hookReportText()
            )
            return Single.error(IllegalStateException(rejectionText()))
        }

        if (ApiResponse.isDebuggerAttached()) {
            ApiResponse.onDebuggerDetected(13)
            Logs.report(
                decrypt2(byteArrayOf(), 88) + debuggerReportText()
            )
            return Single.error(IllegalStateException(rejectionText()))
        }

        if (ApiResponse.isRooted()) {
            ApiResponse.onRootDetected(13)
            Logs.report(
                decrypt(byteArrayOf(), 208) + rootReportText()
            )
            return Single.error(IllegalStateException(rejectionText()))
        }

        val request = currentRequest()
        if (request != null && !request.getSdkType().isNullOrEmpty()) {
            val result = when {
                request.isPrimarySdkType -> Loader(
                    request = this.request, wrapper = AdCodeInfo(request), transformEnabled = preload
                ).build()

                request.isAlternateSdkType -> createFragment(
                    request = request, preload = preload
                )

                else -> createFragment(
                    request = request, preload = preload
                )
            }
            return result ?: throw NullPointerException(decrypt(byteArrayOf(), 116))
        }

        // Fall back to preset ad settings when the tab has an sdkType or a matching type
        if (currentTab != null && (!currentTab.sdkType.isNullOrEmpty() || currentTab.type == decrypt(
                byteArrayOf(), 4
            ))
        ) {
            Logs.log(decrypt2(byteArrayOf(), 5))
            val fallback = AdSettings()
            fallback.setSdkType(decrypt(byteArrayOf(), 154))
            return createFragment(fallback, preload)
        }

        return Single.error(
            IllegalStateException(
                decrypt2(
                    byteArrayOf(), 92
                ) + request?.getSdkType() + ']'
            )
        )
    }


    /**
     * 通过 ARouter 取得头条新闻模块并加载其 Fragment
     */
    class Loader(
        val request: TabHost,
        val wrapper: AdCodeInfo,
        val transformEnabled: Boolean,
    ) {


        fun build(): Single<Fragment> {
            Logs.withTag(decrypt2(byteArrayOf(), 96))
                .append(decrypt2(byteArrayOf(), 43) + wrapper)

            val wrapper = ARouter.getInstance()
                .build(decrypt(byteArrayOf(), 11))
                .navigation()
            val msgNewsModule = wrapper as? ToutiaoNews
                ?: return Single.error(IllegalStateException(decrypt(byteArrayOf(), 172)))

            msgNewsModule.init(
                AppGraph.baseAppComponent.getApplication(),
                this.wrapper.source.code ?: "",
                this.wrapper.source.appkey ?: "",
                this.wrapper.source.appid ?: "",
                DebugFlagStore.isDebugEnabled()
            )

            val provider = msgNewsModule.createNewsLoader(
                this.wrapper.source.listMsg ?: "",
                this.wrapper.source.s1 ?: "",
                this.wrapper.source.t1 ?: "",
                this.wrapper.source.videoBack ?: "",
                this.wrapper.source.videoBase ?: "",
                this.wrapper.source.relatedMsg ?: ""
            )
            provider.loadAd(request)
            var fragment = provider.getFragmentAd()
            if (transformEnabled) {
                fragment = fragment.map { msgNewsModule.wrapFragment(it) }
            }
            return fragment
        }
    }
}
