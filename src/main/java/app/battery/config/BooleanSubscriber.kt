package app.battery.config

import app.settings.prefs.PrefsStore
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.o0000o0O_2
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.oOoooO0O_2
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.o00Ooo0o

object BooleanSubscriber : o0000o0O_2<Boolean> {
    override fun o00Ooo0o(emitter: oOoooO0O_2<Boolean>) {
        if (emitter.isDisposed) return
        emitter.o00Ooo0o(PrefsStore.get().isLockOn())
    }
}
