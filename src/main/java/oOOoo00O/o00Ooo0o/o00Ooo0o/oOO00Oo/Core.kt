// Obfuscated names of the io.reactivex.rxjava3.core Single members SessionChecker uses (it is left
// untouched; import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Single.map */
fun <T : Any, R : Any> Single<T>.ooO0oO0o(mapper: Function<in T, out R>): Single<R> = map(mapper)

/** Single.onErrorReturnItem */
fun <T : Any> Single<T>.oo0oo00(item: T): Single<T> = onErrorReturnItem(item)
