package ad.manager.callback

/** The names the ad sessions' bases are also called by. */
typealias AdSessionRoot = TimeoutCallback
typealias AdSessionBase = AdLoader
