package app.ad.reward

/** The landing URL of the reward ad last reported. */
object ActiveStatus {
    @JvmField
    var lastUrl: String? = null
}
