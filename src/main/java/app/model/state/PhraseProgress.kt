package app.model.state

import java.util.Date

/**
 * Counts hits, misses and skips, with a limit and creation timestamp.
 */
data class PhraseProgress(
        var timestamp: Long = Date().time
        , val limit: Int = 50
        , var hits: Int = 0
        , var misses: Int = 0
        , var skips: Int = 0

)
