/*
 * Reports a stream failure together with a message decoded from bytes, marks the fragment as
 * failed, then asks the fragment's presenter to refresh, so every error triggers one reload
 * request.
 */
package app.feed.list.ui

import app.core.log.Logs
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val presenter: NewsFeedFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Unscramble the bytes in place
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        // The loop runs from the end toward index 1, so each byte is XORed with its left neighbour
        // before that neighbour itself changes.
        while (i1 >= 1) {
            val prev = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[prev].toInt()).toByte()
            i1 = prev
        }
        if (bs.isNotEmpty()) bs[0] = (34 xor bs[0].toInt()).toByte()
        Logs.reportError(t, String(bs, Charsets.UTF_8))
        presenter.onLoadError(true, t)
        presenter.presenter.refresh()
    }
}
