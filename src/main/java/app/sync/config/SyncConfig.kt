package app.sync.config

data class SyncConfig(
    var enabled: Boolean = true,
    var intervalSeconds: Int = 30,
    var timeoutSeconds: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var steps: MutableList<Step>
) {
    data class Step(
        var minValue: Int,
        var maxValue: Int,
        var weight: Int,
        var active: Boolean
    )
}
