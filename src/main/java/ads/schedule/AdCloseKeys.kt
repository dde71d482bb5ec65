/*
 * Supplies the rate store base with its four storage names, each read from a scheduler text key on
 * every access rather than held in a field.
 */
package ads.schedule

import app.ads.present.ConnectingUiState as RateLimiter

class AdCloseKeys : RateLimiter.RateStoreBase() {
    override val storeName: String get() = AdScheduler.textKeyFour

    override val cacheName: String get() = AdScheduler.textKeyOne

    override val lookupKey: String get() = AdScheduler.textKeyThree

    override val backupKey: String get() = AdScheduler.textKeyTwo
}
