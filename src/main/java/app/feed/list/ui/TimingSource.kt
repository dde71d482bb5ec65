/*
 * Emits one elapsed-time value and then completes, and does neither if the subscriber has already
 * disposed. The value is the gap between two clock reads taken one right after the other, and it
 * is logged after a decoded label.
 */
package app.feed.list.ui

import app.util.codec.StringDecoder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object TimingSource : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val startTime = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - startTime
        LoggerHolder.logger.log(StringDecoder.decode(byteArrayOf(), 150) + elapsed)
        if (!emitter.isDisposed) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }
}
