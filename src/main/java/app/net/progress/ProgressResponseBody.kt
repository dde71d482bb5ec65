/*
 * Response body that takes its length and type from the upstream body and serves its bytes through
 * a ProgressSource. Any reader of it therefore drives progress callbacks on the listener.
 */
package app.net.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val upstream: ResponseBody,
    val listener: ProgressListener
) : ResponseBody() {
    /**
     * Cached so repeated source() calls share one stream; a fresh ProgressSource would restart its
     * byte total at zero.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = upstream.contentLength()
    override fun contentType(): MediaType? = upstream.contentType()
    override fun source(): BufferedSource {
        var bufferedSource = this@ProgressResponseBody.bufferedSource
        if (null == bufferedSource) {
            val upstreamSource = upstream.source()
            // The upstream source is passed both as the kept field and as the forwarding delegate.
            bufferedSource = ProgressSource(this, upstreamSource, upstreamSource).buffer()
            this@ProgressResponseBody.bufferedSource = bufferedSource
        }
        return bufferedSource
    }

}
