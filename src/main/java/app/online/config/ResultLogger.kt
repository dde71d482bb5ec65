/*
 * Rx consumer that casts its input to a nullable Disposable, then reports a fixed decoded event
 * name to onEventDropped.
 */
package app.online.config

import app.analytics.throttle.EventDispatcher.onEventDropped
import app.util.codec.StringDecoder as StringCipher

internal object ResultLogger : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(data: Any) {
        val result = data as io.reactivex.rxjava3.disposables.Disposable?
        onEventDropped(StringCipher.decode(byteArrayOf(), 46))
    }
}
