package app.config.model

/** The online config's feature section (`b`). */
class RemoteConfig2 {
    /** The lock screen's banner paths; the lock is offered when they hold entries ([app.battery.config.LockController.HasEntries]). */
    val bannerPathList: List<PathRule>? = null

    class PathRule {
        val count: Int = 0
    }
}
