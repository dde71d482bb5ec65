/*
 * Forwards each read to the delegate, then reports that read's size, the running total and the
 * upstream content length to the listener.
 */
package app.net.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class ProgressSource(
    private val responseBody: ProgressResponseBody,
    private val source: Source,
    delegate: Source
) : ForwardingSource(delegate) {
    private var totalBytes: Long = 0
    private var contentLength: Long = 0

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // End of stream (-1) counts as zero, so reads of 8192, 100, then -1 give totals 8192,
        // 8292, 8292.
        val fullyRead = (if (bytesRead == -1L) 0L else bytesRead)
        // Read again on every call; OkHttp returns -1 when the length is unknown.
        this.contentLength = responseBody.upstream.contentLength()
        this.totalBytes += fullyRead
        responseBody.listener.update(fullyRead, this.totalBytes, this.contentLength)
        return bytesRead
    }

}
