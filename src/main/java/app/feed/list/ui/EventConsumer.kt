/*
 * Acts as an RxJava subscribe callback that ignores the Disposable it receives, rebuilds a string
 * from a byte array and reports that string through the Logs tracker.
 */
package app.feed.list.ui

import app.core.log.Logs
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

internal object EventConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        val reporter = Logs.tracker()
        val b = byteArrayOf()
        // Walks backwards, XOR-ing each byte with the one before it
        var i = b.size - 1
        while (i >= 1) {
            b[i] = (b[i].toInt() xor b[i - 1].toInt()).toByte()
            i--
        }
        // Byte 0 has no earlier byte, so it is XOR-ed with 1 instead; the size check avoids
        // indexing an empty array.
        if (b.isNotEmpty()) b[0] = (1 xor b[0].toInt()).toByte()
        String(b, Charsets.UTF_8).apply {
            reporter.report(this)
        }
    }
}
