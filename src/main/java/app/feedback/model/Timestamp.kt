package app.feedback.model

open class Timestamp(
    var timestampMillis: Long = System.currentTimeMillis()
) {
    open fun reset() {
        timestampMillis = System.currentTimeMillis()
    }
}
