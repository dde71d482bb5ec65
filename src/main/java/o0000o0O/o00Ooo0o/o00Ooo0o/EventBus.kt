// Obfuscated name of EventBus (org.greenrobot.eventbus) as the code names it, and post (import the
// member to use it).
@file:Suppress("ClassName", "FunctionName")

package o0000o0O.o00Ooo0o.o00Ooo0o

import org.greenrobot.eventbus.EventBus

object ooO00 {
    /** EventBus.getDefault() */
    @JvmStatic
    fun oOO00Oo(): EventBus = EventBus.getDefault()
}

/** EventBus.post */
fun EventBus.o000o00(event: Any) = post(event)
