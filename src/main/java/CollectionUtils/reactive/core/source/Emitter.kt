// Obfuscated names of RxJava's ObservableEmitter and ObservableOnSubscribe as the code names them.
package CollectionUtils.reactive.core.source

typealias Emitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>

typealias FetchConfigBlock<T> = io.reactivex.rxjava3.core.ObservableOnSubscribe<T>
