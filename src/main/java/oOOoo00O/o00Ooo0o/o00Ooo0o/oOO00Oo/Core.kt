// Obfuscated names of io.reactivex.rxjava3.core as the code names them: the types, and the Observable
// and Single members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

typealias o00O0oO_2<T> = Observable<T>

typealias o0OOO00_2<T> = Observer<T>

typealias o0o0OOoO_2<T> = Single<T>

typealias oOoooO0O_2<T> = SingleEmitter<T>

typealias o0O0OO0_2<T> = retrofit2.Call<T>

/** SingleOnSubscribe, whose subscribe implementations name o00Ooo0o. */
interface o0000o0O_2<T : Any> : SingleOnSubscribe<T> {
    fun o00Ooo0o(emitter: SingleEmitter<T>)

    override fun subscribe(emitter: SingleEmitter<T>) = o00Ooo0o(emitter)
}

/** SingleEmitter.onSuccess */
fun <T : Any> SingleEmitter<T>.o00Ooo0o(value: T) = onSuccess(value)

// Observable

/** Observable.observeOn */
fun <T : Any> Observable<T>.OOO0O00(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** Observable.subscribeOn */
fun <T : Any> Observable<T>.oO0OoOO(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** Observable.throttleFirst */
fun <T : Any> Observable<T>.O000O0O(windowDuration: Long, unit: TimeUnit): Observable<T> = throttleFirst(windowDuration, unit)

/** Observable.take */
fun <T : Any> Observable<T>.oOOoo00O(count: Long): Observable<T> = take(count)

/** Observable.map */
fun <T : Any, R : Any> Observable<T>.o000o00(mapper: Function<in T, out R>): Observable<R> = map(mapper)

/** Observable.filter */
fun <T : Any> Observable<T>.o0OoOOo(predicate: Predicate<in T>): Observable<T> = filter(predicate)

/** Observable.map, under the name the config fetch chain calls it by */
fun <T : Any, R : Any> Observable<T>.o0OoOOo(mapper: Function<in T, out R>): Observable<R> = map(mapper)

/** Observable.onErrorReturn */
fun <T : Any> Observable<T>.oO0OoOo0(valueSupplier: Function<in Throwable, out T>): Observable<T> = onErrorReturn(valueSupplier)

/** Observable's doOnEach(onNext, onError, onComplete, onAfterTerminate), which doOnNext and its kin call. */
fun <T : Any> Observable<T>.o0O0OO0(
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onAfterTerminate: Action
): Observable<T> = doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate)

/** Observable.subscribe(onNext, onError, onComplete) */
fun <T : Any> Observable<T>.o00O0oO(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable =
    subscribe(onNext, onError, onComplete)

// Single

/** Single.map */
fun <T : Any, R : Any> Single<T>.ooO0oO0o(mapper: Function<in T, out R>): Single<R> = map(mapper)

/** Single.onErrorReturnItem */
fun <T : Any> Single<T>.oo0oo00(item: T): Single<T> = onErrorReturnItem(item)

/** Single.subscribeOn */
fun <T : Any> Single<T>.oOooo(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

/** Single.observeOn */
fun <T : Any> Single<T>.o000o00(scheduler: Scheduler): Single<T> = observeOn(scheduler)
