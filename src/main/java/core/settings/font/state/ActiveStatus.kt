package core.settings.font.state

/** The news pages' text size: level 0 normal, 1 large, 2 larger (the online config's news font). */
object ActiveStatus {
    var textSizeLevel: Int = 0

    @JvmStatic
    fun getInstance(): ActiveStatus = this
}
