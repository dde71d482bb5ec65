// Obfuscated names of RxJava's Observable sources (io.reactivex.rxjava3.internal.operators.observable)
// as the code names them.
@file:Suppress("ClassName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.o0O0OO0.o0O0OO0.oO0OoOo0

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

typealias oO0OoOo0<T> = ObservableCreate<T>

typealias oOoooO0O_2<T> = ObservableJust<T>

typealias oOooo<T> = ObservableError<T>

/** ObservableElementAtSingle(source, index, defaultValue): with no default, a source without that item ends in an error. */
@Suppress("FunctionName")
fun <T : Any> OooO(source: ObservableSource<T>, index: Long, defaultValue: T?): Single<T> =
    if (defaultValue == null) Observable.wrap(source).elementAtOrError(index)
    else Observable.wrap(source).elementAt(index, defaultValue)

/** ObservableEmpty */
object o0OoOoO0 {
    /** ObservableEmpty.INSTANCE */
    @JvmField
    val ooO0oO0o: Observable<Any> = Observable.empty()
}
