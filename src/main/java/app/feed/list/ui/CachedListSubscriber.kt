/*
 * Emits the list cached under ApiHolder.prefix in the disk key-value store as one onNext followed
 * by onComplete, or as an error when nothing is stored or reading fails. The stored JSON is parsed
 * into items, parseMetadata runs on each of them, and a null parse result becomes an empty list.
 * An error that the emitter can no longer deliver, because the stream was disposed, is passed to
 * RxJavaPlugins.onError.
 */
package app.feed.list.ui

import app.core.log.Logs
import app.feed.list.ui.Post as CachedItem
import app.util.codec.StringDecoder as StringCodec
import ooOo000.o00Ooo0o.o00Ooo0o.o00Ooo0o as JsonLists
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.NoSuchElementException

/**
 * Reads the cached list from storage and emits it once.
 * Fails with NoSuchElementException when nothing is stored under the key.
 */
object CachedListSubscriber : ObservableOnSubscribe<List<CachedItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<CachedItem>>) {
        try {
            val storage = ApiHolder.diskKvLazy.value
            val key = ApiHolder.prefix
            val storedJson = storage.getString(key)
            // A null string and an empty string both count as nothing stored, and the key is put
            // at the start of the exception message.
            if (storedJson.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val exception = NoSuchElementException(
                        key + OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 102)
                    )
                    // tryOnError returns false once downstream has been disposed, so the error
                    // goes to the global RxJava handler instead of vanishing.
                    if (!emitter.tryOnError(exception)) {
                        RxJavaPlugins.onError(exception)
                    }
                }
            } else {
                val parsed = JsonLists.parseList(storedJson, CachedItem::class.java)
                if (parsed != null) {
                    for (item in parsed) {
                        // This runs in place before emission, so the list handed to onNext already
                        // has parseMetadata applied to every item.
                        item.parseMetadata()
                    }
                }
                val cachedItems = parsed ?: emptyList()
                if (!emitter.isDisposed) {
                    emitter.onNext(cachedItems)
                    emitter.onComplete()
                    val cfg = Logs.config()
                    val builder = StringBuilder()
                    // Embedded string, decoded in place
                    val bytes = byteArrayOf()
                    // Decoding goes from the end so each byte is XORed with its predecessor while
                    // that one is still encoded; byte 0 has no predecessor and uses the fixed
                    // constant instead.
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 157).toByte()
                    // The log line is written only after completion and ends with the item count,
                    // so three items end it with "3]".
                    cfg.log(
                        builder.append(String(bytes, Charsets.UTF_8))
                            .append(StringCodec.decode(byteArrayOf(), 226))
                            .append(cachedItems.size)
                            .append(']')
                            .toString()
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions from storage, parsing or parseMetadata arrive here and take the same
            // delivery path as the missing-entry error.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
