package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function
import oOOoo00O.o00Ooo0o.o00Ooo0o.o0O0OO0.o0O0OO0.oO0OoOo0.o0OoOoO0 as StreamDefaults

/**
 * Maps every value to the same shared stream instance.
 */
object TimestampMapper : Function<Long, Any> {
    override fun apply(savedHeight: Long): Any {
        val defaults = StreamDefaults
        return oOOoo00O.o00Ooo0o.o00Ooo0o.o0O0OO0.o0O0OO0.oO0OoOo0.o0OoOoO0.ooO0oO0o
    }
}
