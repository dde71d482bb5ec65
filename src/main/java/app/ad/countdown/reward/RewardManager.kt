package app.ad.countdown.reward

import app.award.model.GaugeController
import app.award.model.SliderChangeAction

/** Refreshes the cash gauge's shown value from its state (loading it when it has none yet). */
object RewardManager {
    fun refresh() {
        val gauge = GaugeController.getInstance()
        gauge.ensureState()
        gauge.state.load(SliderChangeAction(gauge))
    }
}
