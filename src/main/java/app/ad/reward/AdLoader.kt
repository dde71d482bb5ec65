/*
 * Entry points for showing ads. showAd hands a container, lifecycle and view factory to a manager
 * and reports each result's status through CallbackForwarder. requestAd turns each AdListener
 * event into an AdStatus for the caller. When AppProxy reports tracking allowed, requestAd fires
 * reward and close at once; otherwise it opens an OpenAdDialog whose events reach the same
 * listener through EventDispatcher. The dialog tag is a decoded prefix plus a random number from 1
 * to 100.
 */
package app.ad.reward

import android.view.ViewGroup
import app.ad.loader.impl.AdLoader as ConditionEvaluator
import app.ad.loader.impl.AdCache
import app.ui.overlay.holder.ViewHostFactory
import app.ui.overlay.render.ViewFactory
import ad.dialog.open.OpenAdDialog
import ad.dialog.open.OpenAdDialog.Params as OpenAdParams
import app.core.log.Logs
import app.analytics.throttle.AppProxy
import app.util.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import app.util.codec.StringDecoder as StringCipher
import ad.render.holder.SimpleNativeView
import app.ad.reward.EventDispatcher as ListenerForwarder
import kotlin.random.Random

/** 广告加载入口。 */
object AdLoader {

    /**
     * 在 [container] 内展示广告。
     *
     * @param placement 广告位标识
     * @param container 盛载广告的容器
     * @param lifecycle 生命周期
     * @param viewFactory 广告视图，默认 [SimpleNativeView]
     * @param callback 状态回调
     */
    fun showAd(
        placement: String,
        container: ViewGroup,
        lifecycle: LifecycleOwner,
        viewFactory: ViewFactory = SimpleNativeView(),
        callback: (AdStatus) -> Unit
    ) {
        // The container is wrapped by ViewHostFactory, and the lambda by CallbackForwarder, which
        // casts each result to AdEntry, so the manager has to deliver AdEntry values.
        ConditionEvaluator.getManager().requestAdWithDefaults(
            placement,
            ViewHostFactory.wrap(container),
            lifecycle,
            viewFactory,
            result = CallbackForwarder<Any>(callback)
        )
    }

    /**
     * 开关打开时直接回调奖励与关闭，否则弹出广告对话框播放。
     */
    fun requestAd(
        placement: String,
        request: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        // Maps each listener event one-to-one onto an AdStatus passed to callback, logging under
        // the same tag first; onError drops its message and reports only ERROR.
        val listener: AdListener = object : AdListenerAdapter() {
            override fun onReward() {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringDecoder.decode(byteArrayOf(), 76))
                callback.invoke(AdStatus.REWARD)
            }

            override fun onLoadEnd() {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringDecoder.decode(byteArrayOf(), 163))
                callback.invoke(AdStatus.LOAD_END)
            }

            override fun onClick() {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringDecoder.decode(byteArrayOf(), 85))
                callback.invoke(AdStatus.CLICK)
            }

            override fun onClose() {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringCipher.decrypt(byteArrayOf(), 34))
                callback.invoke(AdStatus.CLOSE)
            }

            override fun onError(message: String) {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringCipher.decrypt(byteArrayOf(), 60))
                callback.invoke(AdStatus.ERROR)
            }

            override fun onLoadSuccess() {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringDecoder.decode(byteArrayOf(), 234))
                callback.invoke(AdStatus.LOAD_SUCCESS)
            }

            override fun onNormal() {
                val logger = Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
                logger.log(StringDecoder.decode(byteArrayOf(), 210))
                callback.invoke(AdStatus.NORMAL)
            }
        }

        // Read once, so the log call and the branch below see the same value.
        val trackingAllowed = AppProxy.isTrackingAllowed()
        if (trackingAllowed) {
            Logs.log(StringDecoder.decode(byteArrayOf(), 199))
        }

        val entry = AdCache.getCache().lookup(placement)
        // 读取缓存类型，结果未被使用
        entry?.type

        // When allowed, no dialog is shown: onReward then onClose run synchronously, so callback
        // gets REWARD followed by CLOSE before requestAd returns.
        if (trackingAllowed) {
            listener.onReward()
            listener.onClose()
        } else {
            // The Params flags are passed positionally; dialog events reach the local adapter
            // through EventDispatcher.
            val dialog = OpenAdDialog.create(
                OpenAdParams(placement, true, false, true),
                ListenerForwarder<Any>(listener)
            )
            // 就地解码名称前缀
            val bytes = byteArrayOf()
            // Walks from the last byte down to index 1, XORing each with the byte before it; going
            // backwards means each step reads its predecessor before that byte is changed.
            var index = bytes.size - 1
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            // Index 0 has no predecessor, so it is XORed with 23 instead; the guard avoids
            // indexing an empty array.
            if (bytes.isNotEmpty()) bytes[0] = (23 xor bytes[0].toInt()).toByte()
            // (1..100).random(Random) draws from an inclusive range, so the suffix is any integer
            // from 1 to 100.
            dialog.show(request, String(bytes, Charsets.UTF_8) + (1..100).random(Random))
        }
    }

    @JvmField
    var count = 0
}
