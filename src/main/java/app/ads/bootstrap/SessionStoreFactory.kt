package app.ads.bootstrap

import app.analytics.throttle.AppProxy
import app.ads.present.ConnectingUiState as RateLimiter
import ads.schedule.AdConfigProvider as ConfigConstants
import ads.schedule.AdCloseKeys as AdScheduler

object SessionStoreFactory : () -> RateLimiter {
    override fun invoke(): RateLimiter = RateLimiter(ConfigConstants(), AdScheduler(), AppProxy.logger())
}
