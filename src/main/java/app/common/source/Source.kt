package app.common.source

import io.reactivex.rxjava3.core.Observable

/** A source of values that a page loads them from: an Rx [Observable]. */
typealias Source<T> = Observable<T>
