// Obfuscated name of RxJava's CompositeDisposable as the code names it.
package CollectionUtils.reactive.stream.disposables

typealias DisposableBag = io.reactivex.rxjava3.disposables.CompositeDisposable
