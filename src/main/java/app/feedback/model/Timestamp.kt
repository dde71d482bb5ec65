/*
 * Base type holding a millisecond timestamp that reset() restamps to the current time.
 */
package app.feedback.model

open class Timestamp(
    var timestampMillis: Long = System.currentTimeMillis()
) {
    val timestamp: Long
        get() = timestampMillis

    open fun reset() {
        timestampMillis = System.currentTimeMillis()
    }
}
