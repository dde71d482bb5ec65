package app.common.store

/** A stored ad counter: its [count], when it was written ([savedAt]) and when an ad last counted on it ([lastAdAt]). */
class AdRecord(
    val key: String,
    val count: Int = 0,
    val savedAt: Long = 0L,
    val lastAdAt: Long = 0L,
)
