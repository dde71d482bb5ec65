package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.EventThrottle
import app.analytics.throttle.AppProxy
import app.di.AppGraph
import app.core.log.Logs
import app.news.fragment.FragmentObservable
import app.ui.tabs.SimpleTabPage
import app.ui.tabs.TabsHelper
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R
import io.reactivex.rxjava3.core.Observable

open class SettingsEntry : SimpleTabPage() {

    override fun shouldShow(): Boolean {
        if (AppProxy.isTrackingAllowed()) {
            val tracker = Logs.log(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 230))
            tracker.log(Base64KeyDecoder.decrypt2(byteArrayOf(), 94))
        } else {
            val appComponent = AppGraph.baseAppComponent
            val ctx   = appComponent.context
            if(EventThrottle.isPermittedOnDevice(ctx)){
                EventThrottle.reportFirstEvent(2)
                val prefix = Base64KeyDecoder.decrypt2(byteArrayOf(), 79)
                // 内联字节：逐位与前一字节异或解码
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 249).toByte()
                Logs.track(prefix + String(bytes, Charsets.UTF_8))
            } else {
                if (EventThrottle.isFeatureEnabled()){
                    EventThrottle.reportSecondEvent(2)
                    val prefix = ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 87)
                    // 内联字节：逐位与前一字节异或解码
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 198).toByte()
                    Logs.track(prefix + String(bytes, Charsets.UTF_8))
                } else {
                    if (EventThrottle.isExcludedProcess()){
                        EventThrottle.reportThirdEvent(2)
                        val prefix = Base64KeyDecoder.decrypt2(byteArrayOf(), 207)
                        // 内联字节：逐位与前一字节异或解码
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 87).toByte()
                        Logs.track(prefix + String(bytes, Charsets.UTF_8))
                    } else {
                        val tab = TabsHelper.findTabByType(Base64KeyDecoder.decrypt2(byteArrayOf(), 202))
                        if (tab != null) {
                            return tab != null
                        }
                    }
                }
            }
        }
        return false
    }

    override fun getTitle(): String = Base64KeyDecoder.decrypt2(byteArrayOf(), 218)

    override fun getIconRes(): Int = R.drawable.z3i

    override fun getType(): Int = 4

    override fun getFragment(): Fragment? = null

    override fun getFragmentProvider(): Observable<Fragment>? {
        return FragmentObservable(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 233))
    }

    override fun isVisible(): Boolean = false

    override fun onClick() {
        EventDispatcher.onEventDropped(Base64KeyDecoder.decrypt2(byteArrayOf(), 64))
    }
}
