/*
 * Reacts to NewsState changes for the lock screen activity. Only the state with ordinal 2 triggers
 * work: it logs an event with extras from the activity, reports a dropped event, then queues the
 * swap to EmptyScreenFragment through FragmentInitializer.
 */
package app.lock.popup

import androidx.lifecycle.Observer
import app.core.os.thread.main.handler.MainHandler
import app.analytics.throttle.EventDispatcher
import com.tz.gg.zz.lock.empty.NewsState
import app.lock.LockScreenActivity

class NewsStateObserver<T>(val lockScreenActivity: LockScreenActivity) :
    Observer<T> {

    override fun onChanged(value: T) {
        // A null value gives a null ordinal and matches no branch. Any other ordinal is ignored
        // too. The match depends on NewsState's declaration order. If value is not a NewsState,
        // the cast throws.
        when ((value as NewsState?)?.ordinal) {
            2 -> {
                // Undo the chained XOR over the bytes, then apply the key to the first one
                val eventBytes = byteArrayOf()
                for (i in eventBytes.size - 1 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                if (eventBytes.isNotEmpty()) eventBytes[0] = (133 xor eventBytes[0].toInt()).toByte()
                EventDispatcher.onEvent(
                    String(eventBytes, Charsets.UTF_8), lockScreenActivity.buildExtras(237)
                )
                val droppedBytes = byteArrayOf()
                for (i in droppedBytes.size - 1 downTo 1) {
                    droppedBytes[i] = (droppedBytes[i].toInt() xor droppedBytes[i - 1].toInt()).toByte()
                }
                if (droppedBytes.isNotEmpty()) droppedBytes[0] = (droppedBytes[0].toInt() xor 35).toByte()
                EventDispatcher.onEventDropped(
                    String(droppedBytes, Charsets.UTF_8)
                )
                lockScreenActivity.run {
                    MainHandler.of(this).apply {
                        // The fragment swap is posted to the handler from MainHandler.of rather
                        // than run inside onChanged.
                        post(FragmentInitializer(lockScreenActivity))
                    }
                }
            }
        }
    }

}
