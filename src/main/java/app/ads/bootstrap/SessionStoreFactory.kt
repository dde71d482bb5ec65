/*
 * Supplies the factory that lazy invokes to build the session store, wiring a new
 * AdConfigProvider, AdCloseKeys and AppProxy's logger into it.
 */
package app.ads.bootstrap

import app.analytics.throttle.AppProxy
import app.ads.present.ConnectingUiState as RateLimiter
import ads.schedule.AdConfigProvider
import ads.schedule.AdCloseKeys

object SessionStoreFactory : () -> RateLimiter {
    override fun invoke(): RateLimiter = RateLimiter(AdConfigProvider(), AdCloseKeys(), AppProxy.logger())
}
