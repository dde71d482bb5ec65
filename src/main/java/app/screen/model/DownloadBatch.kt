package app.screen.model

/** What a scan found: its [entries] and, in [timestamp], their total size in bytes. */
data class DownloadBatch(
    var label: String? = null,
    var timestamp: Long = 0L,
    var entries: MutableList<MenuItem>? = null,
    var type: Int = 0
)
