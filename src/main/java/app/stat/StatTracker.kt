package app.stat

import app.award.model.GaugeController

/** Readies the game's gold before a game page shows it ([prepare]) and loads its latest state ([refresh]). */
object StatTracker {
    fun prepare() = GaugeController.getInstance().ensureState()

    fun refresh() = GaugeController.getInstance().refresh()
}
