package app.main.feature.splash

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.splash.SplashAdFragment
import io.reactivex.rxjava3.core.Observable

/**
 * Shows the splash ad ([SplashAdFragment]) over the activity's content and gives its result once:
 * the code the fragment reports when the ad is over (-1 clicked, -2 failed, -3 closed or timed out).
 */
class CreateDismissListener {

    fun createScope(fm: FragmentManager, tag: String): Observable<Int> = Observable.create<Int> { emitter ->
        val fragment = SplashAdFragment()
        val state = fragment.btnObserver.state
        val observer = object : Observer<Int> {
            override fun onChanged(value: Int) {
                state.removeObserver(this)
                emitter.onNext(value)
                emitter.onComplete()
            }
        }
        state.observeForever(observer)
        emitter.setCancellable { state.removeObserver(observer) }
        fm.beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .commitAllowingStateLoss()
    }
}
