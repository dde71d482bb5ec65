/*
 * Adds each accepted Long into stats.modifiedAt, which ends holding the sum of all values.
 */
package app.cache2

import app.storage2.UriGrant
import util.functions.ThrowingConsumer

class TotalSizeCollector<T>(val stats: UriGrant) : ThrowingConsumer<T> {
    override fun accept(t: T) {
        val size = t as Long
        stats.modifiedAt = stats.modifiedAt + size
    }
}
