/*
 * Singleton whose error methods each forward one decoded event key to
 * EventDispatcher.onEventDropped. Each method's key comes from a fixed byte array and number given
 * to one of two decoders, so repeated calls to one method pass the same inputs. The instance
 * property returns the object itself, so MessageNotifier.instance and MessageNotifier refer to the
 * same object.
 */
package app.storage

import OOO0O00.oOOo00oO.o00Ooo0o
import android.content.Context
import app.analytics.throttle.EventDispatcher
import app.di.AppGraph
import app.util.codec.StringDecoder as Base64KeyDecoder

object MessageNotifier {

    /** Callers reach the notifier as `MessageNotifier.instance`. */
    val instance: MessageNotifier
        get() = this

    private val context: Context
        get() = AppGraph.baseAppComponent.context()

    fun showSaveError() {
        EventDispatcher.onEventDropped(
            Base64KeyDecoder.decrypt(byteArrayOf(), 221)
        )
    }

    fun showNetworkError() {
        EventDispatcher.onEventDropped(
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 240)
        )
    }

    fun showLoadError() {
        EventDispatcher.onEventDropped(
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 214)
        )
    }

    fun showPermissionError() {
        EventDispatcher.onEventDropped(
            Base64KeyDecoder.decrypt(byteArrayOf(), 174)
        )
    }

    fun showTimeoutError() {
        EventDispatcher.onEventDropped(
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 196)
        )
    }
}
