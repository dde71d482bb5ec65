package app.rx.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Holds the latest value, starting from [initial], and hands each new one to its observers. */
class ValueRelay<T : Any>(initial: T) {
    private val subject = BehaviorSubject.createDefault(initial)

    fun accept(value: T) = subject.onNext(value)

    fun observe(): Observable<T> = subject
}
