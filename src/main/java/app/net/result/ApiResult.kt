/*
 * Generic API response holding an integer status code, an optional message and an optional payload
 * of type T.
 */
package app.net.result

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringBuilderDecoder

data class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    override fun toString(): String {
        // Labels come from decoder calls; a null message or data is appended as the text null.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 78)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 70)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(data)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(31), 54, builder)
    }

    companion object
}
