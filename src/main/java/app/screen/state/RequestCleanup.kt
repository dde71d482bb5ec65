/*
 * Handles the end of one keyed request: it is called with an optional Throwable, writes a log line
 * and decides whether the request's entry stays in the owning StackRegistry.
 */
package app.screen.state

import app.core.log.Logs
import java.util.concurrent.CancellationException

/**
 * 完成回调
 * <p>
 * 收到 [CancellationException] 时仅记录日志；否则记录日志并从 [StackRegistry] 中移除对应条目。
 */
class RequestCleanup(
    val owner: StackRegistry,
    val request: StackRegistry.KeyedEntry
) : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?): Unit {
            val t = p1
            if (t is CancellationException) {
                Logs.tag(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 208))
                    .log(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 70))
            } else {
                Logs.tag(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 73))
                    .log(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 211))
                // A null argument also lands here, so a normal finish removes the entry just as an
                // error does, while a cancelled request keeps its entry.
                this.owner.entries.remove(this.request)
            }
            return Unit
        }
    }
