/*
 * Emits the timestamp stored through PrefsStore at subscribe time, unless the subscriber has
 * already disposed.
 */
package app.battery.config

import app.settings.prefs.PrefsStore
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter

object LongSubscriber : SingleOnSubscribe<Long> {
    override fun subscribe(emitter: SingleEmitter<Long>) {
        if (emitter.isDisposed) return
        emitter.onSuccess(PrefsStore.get().getTimestamp())
    }
}
