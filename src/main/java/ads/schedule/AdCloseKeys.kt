package ads.schedule

import app.ads.present.RateLimiter

class AdCloseKeys : RateLimiter.RateStoreBase() {
    override fun getStoreName(): String = AdScheduler.textKeyFour

    override fun getCacheName(): String = AdScheduler.textKeyOne

    override fun getLookupKey(): String = AdScheduler.textKeyThree

    override fun getBackupKey(): String = AdScheduler.textKeyTwo
}
