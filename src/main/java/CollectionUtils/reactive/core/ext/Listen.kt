// The code's name of RxKotlin's subscribeBy.
package CollectionUtils.reactive.core.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

fun <T : Any> Observable<T>.listen(onNext: (T) -> Unit): Disposable = subscribeBy(onNext = onNext)
