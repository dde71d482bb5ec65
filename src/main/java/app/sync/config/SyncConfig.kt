package app.sync.config

data class SyncConfig(
    var enabled: Boolean = true,
    var intervalSeconds: Int = 30,
    var timeoutSeconds: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var steps: MutableList<Step>,
    /** The day's spins, from which the spins done pick the stage a spin counts for. */
    var maxValue: Int = 30
) {
    /** The lottery page's names: the auto-spin switch and the spins left. */
    var autoLottery: Boolean
        get() = enabled
        set(value) { enabled = value }
    var autoNum: Int
        get() = timeoutSeconds
        set(value) { timeoutSeconds = value }

    data class Step(
        var minValue: Int,
        var maxValue: Int,
        var weight: Int,
        var active: Boolean
    ) {
        /** The lottery page's names: the spins counted, whether the reward can be claimed, its red packets. */
        var value: Int
            get() = maxValue
            set(v) { maxValue = v }
        var enabled: Boolean
            get() = active
            set(v) { active = v }
        val type: Int get() = minValue
    }
}
