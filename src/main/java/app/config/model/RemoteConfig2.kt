package app.config.model

/** The online config's feature section (`b`). */
class RemoteConfig2 {
    /** The lock screen's banner paths; the lock is offered when they hold entries ([app.battery.config.LockController.HasEntries]). */
    val bannerPathList: List<PathRule>? = null

    /** The banner paths as text, under the name the debug console reads them by. */
    val bannerPath: String? get() = bannerPathList?.toString()

    class PathRule {
        val count: Int = 0
    }
}
