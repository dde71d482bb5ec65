package app.splash

import androidx.lifecycle.MutableLiveData
import app.base.kit.core.frame.scope.SplashScope

/** The result state of [host]'s ad, where its observers set it. */
fun SplashAdFragment.Companion.btnStateOf(host: SplashAdFragment): MutableLiveData<Int> = host.btnObserver.state

/** Removes [host] once its ad is over. */
fun SplashAdFragment.Companion.dismissIfAttached(host: SplashAdFragment) = host.dismissIfAttached()

/** The ad's timeout, which the ad state marks answered. */
val SplashAdFragment.pingJob: SplashScope.TimeoutHandle?
    get() = job
