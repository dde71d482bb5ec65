package app.feedback.model

open class Timestamp(
    var timestampMillis: Long = System.currentTimeMillis()
) {
    fun reset() {
        timestampMillis = System.currentTimeMillis()
    }
}
