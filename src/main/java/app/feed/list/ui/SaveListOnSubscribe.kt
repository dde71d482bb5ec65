package app.feed.list.ui

import support.json.GsonProvider
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Writes the list as Gson JSON into the disk key-value store under ApiHolder.prefix, then emits
 * the item count and completes; any exception is passed on as an error instead.
 */
class SaveListOnSubscribe<T>(private val items: List<T>) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        try {
            val kv = ApiHolder.diskKvLazy
            kv.value.putString(ApiHolder.prefix, GsonProvider.create().toJson(items))
            // No signals are sent once the subscriber has disposed.
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
