/*
 * Supplies a Single with the lock switch read from PrefsStore at subscribe time, unless the
 * subscriber has already disposed.
 */
package app.battery.config

import app.settings.prefs.PrefsStore
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter

object BooleanSubscriber : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        if (emitter.isDisposed) return
        emitter.onSuccess(PrefsStore.get().isLockOn())
    }
}
