/*
 * Turns an ARouter lookup into an Observable: each subscription builds the route path, emits the
 * Fragment once and completes, or errors with NullPointerException when navigation gives no
 * Fragment.
 */
package app.news.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import com.alibaba.android.arouter.launcher.ARouter

internal class FragmentObservable(private val routePath: String) : Observable<Fragment>() {

    override fun subscribeActual(downstream: Observer<in Fragment>) {
        val fragmentEmitter = FragmentEmitter(downstream)
        // onSubscribe runs first so the downstream can dispose before run, which checks isDisposed
        // before it emits anything.
        downstream.onSubscribe(fragmentEmitter)
        fragmentEmitter.run()
    }

    private inner class FragmentEmitter(
        private val downstream: Observer<in Fragment>
    ) : io.reactivex.rxjava3.android.MainThreadDisposable(), Runnable {

        override fun onDispose() {}

        override fun run() {
            val fragment = ARouter.getInstance()
                .build(routePath)
                .navigation() as? Fragment

            // The safe cast also turns a non-Fragment navigation result into null, so that case
            // errors here too.
            if (fragment == null) {
                if (!isDisposed) {
                    downstream.onError(NullPointerException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 99) + routePath + ")"))
                }
            } else {
                if (!isDisposed) {
                    downstream.onNext(fragment)
                    downstream.onComplete()
                }
            }
        }
    }
}
