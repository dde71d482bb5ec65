// Obfuscated name of io.reactivex.rxjava3.functions.Function as the code names it; kept for the
// ElapsedCheck classes of the expiry check, which are left untouched.
@file:Suppress("ClassName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0

typealias o000o00<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
