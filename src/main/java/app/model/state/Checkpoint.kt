package app.model.state

data class Checkpoint(
    var count: Int = 0,
    var index: Int = 0,
    var timestampMillis: Long = System.currentTimeMillis()
) {
    /** The answers given ([count]) and those answered right ([index], the question's number), as the reward counts them. */
    var left: Int
        get() = count
        set(value) { count = value }
    var right: Int
        get() = index
        set(value) { index = value }
}
