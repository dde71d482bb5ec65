/*
 * Reacts to a config fetch result on the splash ad screen: on success it loads an ad into the
 * binding's container, otherwise it sets the button state to -3 and dismisses the fragment.
 */
package app.splash

import androidx.lifecycle.Observer
import app.ad.loader.impl.AdLoader
import app.screen.model.Result2
import app.ui.databinding.FetchConfigBlock
import app.util.codec.StringDecoder

class DialogVisibilityObserver<T>(val host: SplashAdFragment) :
    Observer<T> {
    override fun onChanged(o: T) {
        val r = o as Result2<*>
        // compareAndSet only flips false to true, so repeated results leave the flag set; a null
        // job is skipped.
        host.pingJob?.ready?.compareAndSet(false, true)
        if (r.isSuccess()) {
            AdLoader.getInstance().loadAdIntoView(
                StringDecoder.decode(byteArrayOf(), 56),
                (host.binding as FetchConfigBlock).container,
                host.viewLifecycleOwner,
                SceneInfo<Any>(host)
            )
        } else {
            SplashAdFragment.btnStateOf(host).value = -3
            SplashAdFragment.dismissIfAttached(host)
        }
    }
}
