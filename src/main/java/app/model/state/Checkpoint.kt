package app.model.state

data class Checkpoint(
    var count: Int = 0,
    var index: Int = 0,
    var timestampMillis: Long = System.currentTimeMillis()
)
