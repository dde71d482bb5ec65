// Obfuscated name of RxAndroid's AndroidSchedulers as the code names it.
package CollectionUtils.reactive.stream.ui.schedulers

typealias MainSchedulers = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
