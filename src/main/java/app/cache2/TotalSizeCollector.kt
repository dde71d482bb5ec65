package app.cache2

import app.storage2.UriGrant
import util.functions.ThrowingConsumer as o0O0OO0_2

class TotalSizeCollector<T>(val stats: UriGrant) : o0O0OO0_2<T> {
    override fun accept(t: T) {
        val size = t as Long
        stats.modifiedAt = stats.modifiedAt + size
    }
}
