/*
 * Chooses, for an ad path rule, between showing an unlock video fragment and failing the route
 * while the ad loads. createFragment checks the loader's cache for the rule's key and reports an
 * event either way. A hit builds UnlockAdVideoFragment with a FlowListener. A miss starts a
 * default load, runs the task and throws. FlowListener tracks close, load and show events with the
 * flow path's param, and resumes the task on continue.
 */
package app.ads.factory

import androidx.fragment.app.Fragment
import app.ad.loader.impl.AdCache
import app.ad.loader.impl.AdLoader
import app.analytics.throttle.EventDispatcher
import app.ads.key.adKeyOf
import app.util.codec.StringDecoder as StringDecryptor
import app.util.text.SpanUtils
import app.config.model.AdConfigEntry
import app.flow.fragment.FlowParams
import app.flow.fragment.FragmentProvider
import app.feed.list.ui.launcher.ActivityLauncher
import app.feature.main.ads.store.AdEventReporter
import app.router.task.Task
import app.util.codec.StringDecoder as StringDecryptorRoot
import ad.source.request.AdStatusObserver
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

class FlowFragmentProvider(private val flowParams: FlowParams) : FragmentProvider {

    /**
     * Computed once on first use, so the flowKey read and the fragment argument come from the same
     * FlowPath.
     */
    private val flowPathLazy = lazy { flowParams.toFlowPath() }

    /**
     * Only writes fixed values onto the launcher; nothing is registered here.
     */
    override fun setListener(launcher: ActivityLauncher) {
        launcher.resultCode = 1
        launcher.clearTop = false
        launcher.showTitle = true
        launcher.animated = false
    }

    override fun createFragment(path: AdConfigEntry.PathRule, task: Task): Fragment {
        val key = adKeyOf(path.key)
        // Read once, so the reported label and the branch taken always agree.
        val load = AdLoader.get().isCached(key)
        val flowKey = flowPathLazy.value.flowKey

        val adSource = AdCache.get().lookup(key)
        // The type comes from AdCache, not AdLoader, so a key counted as cached can still report
        // the fallback type.
        val adSourceType = adSource?.type ?: StringDecryptorRoot.decode(byteArrayOf(), 39)
        // Reported before branching, so hits and misses both produce an event; only the second
        // argument differs.
        AdEventReporter.reportEvent(
            flowKey,
            if (load) StringDecryptor.decode(byteArrayOf(), 157) else StringDecryptorRoot.decode(byteArrayOf(), 18),
            key, adSourceType, StringDecryptor.decode(byteArrayOf(), 96)
        )
        if (load) {
            // 如果已缓存，直接展示
            val flowPath = flowPathLazy.value
            return UnlockAdVideoFragment.newInstance(
                key = key,
                listener = FlowListener(task, flowPath),
                flowPath = flowPath
            )
        } else {
            // Not cached yet: start loading, let the task go on and fail this route
            AdLoader.get().loadAdDefault(key)
            // Runs before the throw, so the task has already moved on when the caller sees
            // AdsException.
            task.execute()
            val builder = SpanUtils.begin(key)
            val message = SpanUtils.finish(byteArrayOf(), 254, builder)
            throw AdsException(211, message)
        }

    }

    /**
     * Only onContinue advances the task; the other callbacks just track events.
     */
    internal class FlowListener(private val task: Task, private val path: FlowPath) : AdStatusObserver() {

        override fun onClosed() {
            // decode the event name
            val bytes = byteArrayOf()
            // Walking backward means bytes[i - 1] is still unmodified when it is xored into
            // bytes[i].
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The guard avoids indexing an empty array.
            if (bytes.isNotEmpty()) bytes[0] = (126 xor bytes[0].toInt()).toByte()
            EventDispatcher.track(String(bytes, Charsets.UTF_8), path.param)
        }

        /**
         * Same scheme as onClosed, with a different constant for the first byte.
         */
        override fun onLoaded() {
            // decode the event name
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (81 xor bytes[0].toInt()).toByte()
            EventDispatcher.track(String(bytes, Charsets.UTF_8), path.param)
        }


        /**
         * Same scheme again, with its own first-byte constant.
         */
        override fun onShown() {
            // decode the event name
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (129 xor bytes[0].toInt()).toByte()
            EventDispatcher.track(String(bytes, Charsets.UTF_8), path.param)
        }

        override fun onContinue() {
            task.execute()
        }

    }

}
