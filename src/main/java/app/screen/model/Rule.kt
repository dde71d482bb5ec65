/*
 * Pairs a limit, 100 by default, with an optional DownloadBatch filter.
 */
package app.screen.model

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder as ByteDecoder

data class Rule(
    var limit: Int = 100,
    var filter: DownloadBatch? = null
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 187)).append(limit)
            .append(ByteDecoder.decode(byteArrayOf(), 33)).append(filter)
        // The builder holds the decoded labels with limit and filter, and the result of
        // appendSuffix on it is returned.
        return BuilderDecoder.appendSuffix(byteArrayOf(), 59, builder)
    }
}
