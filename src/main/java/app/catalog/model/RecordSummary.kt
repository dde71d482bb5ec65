package app.catalog.model

/** Record with display info. */
data class RecordSummary(
    val key: Long? = 0L,
    val count: Int? = 0,
    val title: String? = "",
    val description: String? = ""
)
