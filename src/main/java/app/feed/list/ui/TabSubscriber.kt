/*
 * Builds a single TabLoadResult from the page context when subscribed, after reporting a decoded
 * message to the tracker. It copies the cancel flag and URL, and attaches an interstitial code
 * holder only when the config is enabled. It then emits once and completes.
 */
package app.feed.list.ui

import app.battery.config.ConfigConstants
import app.config.model.InterstitialCodeHolder
import app.media.ui.common.util.config.Configs
import app.core.log.Logs.Logger as Tracker
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class TabSubscriber<T>(val fragment: PageContext) : ObservableOnSubscribe<TabLoadResult> {
    @Override
    override fun subscribe(emitter: ObservableEmitter<TabLoadResult>) {
        val tracker: Tracker = ConfigConstants.getTracker()
        val bytes: ByteArray = byteArrayOf()
        // each byte is chained to the one before it; undo from the end backwards
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 207).toByte()
        tracker.report(String(bytes, Charsets.UTF_8))
        val result = TabLoadResult(
            fragment.getActivity(),
            LifeIndexes(Configs.getLifecycleEvents(fragment.getActivity()))
        )
        val enabled = fragment.config.isEnabled()
        result.cancelled = fragment.cancelled
        if (enabled) {
            // If this branch is skipped, cache stays uninitialized, and reading it throws
            // UninitializedPropertyAccessException.
            val cache: InterstitialCodeHolder = InterstitialCodeHolder(fragment.config)
            result.cache = cache
        }
        result.url = fragment.url
        // Nothing is emitted if the subscriber has already disposed.
        if (!emitter.isDisposed()) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    }
}
