/*
 * Wraps a 1 MiB in-memory body in ProgressResponseBody and tracks the listener's running total.
 * Reading one byte should report less than the whole body, and draining the rest should report
 * exactly 1 shl 20 bytes. Only update matters here; the other callbacks are left empty.
 */
package app.net.progress

import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.blackholeSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressResponseBodyTest {

    @Test
    fun aLargeBodyIsReadAsItsReaderTakesItNotAllAtOnce() {
        var read = 0L
        val listener = object : ProgressListener {
            override fun onStatusChanged(status: Boolean) {}
            override fun update(bytesRead: Long, totalBytes: Long, contentLength: Long) { read = totalBytes }
            override fun onClose() {}
            override fun onFailed(error: Throwable) {}
        }
        val body = ProgressResponseBody(Buffer().write(ByteArray(1 shl 20)).asResponseBody(null, 1L shl 20), listener)
        body.source().readByte()
        assertTrue("read $read", read < 1 shl 20)
        body.source().readAll(blackholeSink())
        assertEquals(1L shl 20, read)
    }
}
