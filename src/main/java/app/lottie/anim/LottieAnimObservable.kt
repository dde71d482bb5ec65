/*
 * Wraps loading a Lottie composition from the app's assets as an RxJava Observable that emits one
 * composition and then completes, or errors when the result is null. Each subscription builds a
 * Subscription, hands it to the observer as its disposable, then starts the asset load. The load's
 * listener forwards the result only while the observer has not disposed.
 */
package app.lottie.anim

import app.di.AppGraph

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer

/**
 * Cold source: every subscribe starts a fresh load, and only anim.name is read, as the asset file
 * name.
 */
class LottieAnimObservable(val anim: LottieAnim) : Observable<LottieComposition>() {
    /** Ends the loading as [transformer] says (a screen's lifecycle). */
    fun bindLifecycle(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        compose(transformer)

    public override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val subscription = Subscription(observer)
        // Handed over before loading starts, so the observer can dispose early and the isDisposed
        // checks in the listener will see it.
        observer.onSubscribe(subscription)
        subscription.run()
    }

    inner class Subscription(val observer: Observer<in LottieComposition>) :
        MainThreadDisposable(), Runnable {
        val resultListener: LottieListener<LottieComposition> =
            object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition?) {
                    if (result == null) {
                        if (!this@Subscription.isDisposed) {
                            observer.onError(NullPointerException("load null anim"))
                        }
                    } else {
                        if (!this@Subscription.isDisposed) {
                            observer.onNext(result)
                            observer.onComplete()
                        }
                        this@Subscription.onDispose()
                    }
                }
            }

        override fun run() {
            LottieCompositionFactory.fromAsset(AppGraph.baseAppComponent.context(), anim.name)
                .addListener(resultListener)
        }

        public override fun onDispose() {}
    }
}
