package app.sync.tuning

import app.feedback.model.Timestamp

data class Tuning(
    var threshold: Int = 50,
    var active: Boolean = true
) : Timestamp() {
    /** Scratches left today: the threshold as the scratch page counts it down. */
    var remaining: Int
        get() = threshold
        set(value) { threshold = value }

    override fun reset() {
        super.reset()
        threshold = 50
    }
}
