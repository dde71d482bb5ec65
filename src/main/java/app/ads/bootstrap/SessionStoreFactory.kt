package app.ads.bootstrap

import app.analytics.throttle.AppProxy
import app.ads.present.RateLimiter

object SessionStoreFactory : () -> RateLimiter {
    override fun invoke(): RateLimiter = RateLimiter(ConfigConstants(), AdScheduler(), AppProxy.logger())
}
