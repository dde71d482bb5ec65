// Obfuscated names of io.reactivex.rxjava3.functions as the code names them.
@file:Suppress("ClassName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0

typealias o000o00<T, R> = io.reactivex.rxjava3.functions.Function<T, R>

typealias o0O0OO0_2<T> = io.reactivex.rxjava3.functions.Consumer<T>

typealias o00Ooo0o = io.reactivex.rxjava3.functions.Action

typealias ooO00<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
