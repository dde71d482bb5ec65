package app.online.config

import app.analytics.throttle.EventDispatcher.onEventDropped
import app.util.codec.StringDecoder as StringCipher

internal object ResultLogger : oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o0O0OO0_2<Any> {
    override fun accept(data: Any) {
        val result = data as io.reactivex.rxjava3.disposables.Disposable?
        onEventDropped(StringCipher.decode(byteArrayOf(), 46))
    }
}
