package app.sync.tuning

import app.feedback.model.Timestamp

data class Tuning(
    var threshold: Int = 50,
    var active: Boolean = true
) : Timestamp() {
    override fun reset() {
        super.reset()
        threshold = 50
    }
}
