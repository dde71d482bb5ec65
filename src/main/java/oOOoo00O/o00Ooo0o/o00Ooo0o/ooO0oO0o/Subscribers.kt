// Obfuscated names of RxKotlin's subscribeBy (io.reactivex.rxjava3.kotlin.SubscribersKt) as the code
// names them: o000o00 for Observable, oo0oo00 for Single and Completable; the object holds the forms
// with a default mask (bit 1: onError left out, bit 2: the second callback left out, bit 4: the third).
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.ooO0oO0o

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

private val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }

/** Observable.subscribeBy */
fun <T : Any> Observable<T>.o000o00(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

/** Single.subscribeBy */
fun <T : Any> Single<T>.oo0oo00(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

/** Completable.subscribeBy */
fun Completable.oo0oo00(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {}
): Disposable = subscribe({ onComplete() }, { onError(it) })

object o00Ooo0o {
    /** subscribeBy$default for an Observable */
    @JvmStatic
    fun <T : Any> o000o00(
        observable: Observable<T>,
        onError: ((Throwable) -> Unit)?,
        onComplete: (() -> Unit)?,
        onNext: ((T) -> Unit)?,
        mask: Int
    ): Disposable = observable.o000o00(
        if (mask and 1 != 0 || onError == null) onErrorStub else onError,
        if (mask and 2 != 0 || onComplete == null) ({}) else onComplete,
        if (mask and 4 != 0 || onNext == null) ({}) else onNext
    )

    /** subscribeBy$default for a Single */
    @JvmStatic
    fun <T : Any> oo0oo00(
        single: Single<T>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ((T) -> Unit)?,
        mask: Int
    ): Disposable = single.oo0oo00(
        if (mask and 1 != 0 || onError == null) onErrorStub else onError,
        if (mask and 2 != 0 || onSuccess == null) ({}) else onSuccess
    )

    /** subscribeBy$default for a Completable */
    @JvmStatic
    fun oo0oo00(
        completable: Completable,
        onError: ((Throwable) -> Unit)?,
        onComplete: (() -> Unit)?,
        mask: Int
    ): Disposable = completable.oo0oo00(
        if (mask and 1 != 0 || onError == null) onErrorStub else onError,
        if (mask and 2 != 0 || onComplete == null) ({}) else onComplete
    )
}
