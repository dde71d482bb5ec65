/*
 * Reads each response body in full, tries to replace one encoded string field with the decoded
 * JSON object, and rebuilds the response with the result and the original media type. If parsing
 * or decoding throws, the unchanged body is passed on and an event naming the exception class is
 * broadcast, limited to one per five seconds through lastErrorTime.
 */
package app.network.interceptor

import app.analytics.throttle.EventDispatcher
import app.core.data.remote.network.FileUtils
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as ByteStringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

// Unwraps an encoded payload field in JSON responses; parse failures are reported at most once every 5 seconds
class JsonResponseInterceptor : Interceptor {

    /**
     * Epoch millis of the last broadcast failure; starting at zero lets the first failure report.
     */
    @JvmField
    var lastErrorTime = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val body = response.body
        val mediaType = body?.contentType()
        // string() consumes the body, so a new body must be built below; a null body becomes an
        // empty string, which JSONObject rejects, taking the error path.
        val raw = body?.string().orEmpty()
        var finalJson: String = raw

        try {
            finalJson  = unwrapData(raw)
        }catch (e: Exception){
            e.printStackTrace()
            val now = System.currentTimeMillis()
            // Example: a failure at 12000 ms after one reported at 8000 ms is 4000 apart, so no
            // event is sent.
            if (now - lastErrorTime >= TimeUnit.SECONDS.toMillis(5L)) {
                lastErrorTime = now

                val simpleName = e.javaClass.simpleName
                // Event name is stored XOR-chained and decoded in place
                val errorKeyBytes = byteArrayOf()
                for (i in errorKeyBytes.size - 1 downTo 1) {
                    errorKeyBytes[i] = (errorKeyBytes[i].toInt() xor errorKeyBytes[i - 1].toInt()).toByte()
                }
                if (errorKeyBytes.isNotEmpty()) errorKeyBytes[0] = (151 xor errorKeyBytes[0].toInt()).toByte()
                val errorKey = String(errorKeyBytes, Charsets.UTF_8)
                val errorParams = mapOf(
                    StringDecoder.decode(byteArrayOf(), 120) to StringDecoder.decode(byteArrayOf(), 123),
                    ByteStringDecoder.decode(byteArrayOf(), 223) to simpleName
                )
                EventDispatcher.broadcast(errorKey,errorParams)
            }
        }

        val newBody = finalJson.toResponseBody(mediaType)

        return response.newBuilder()
            .body(newBody)
            .build()
    }

    fun  unwrapData(input : String) : String {
        val root = JSONObject(input)
        val dataKey = StringDecoder.decode(byteArrayOf(), 181)
        if(!root.has(dataKey) )return input

        // getString throws when this key is missing, which intercept catches and reports.
        val dataValue = root.getString(StringDecoder.decode(byteArrayOf(), 220))
        if(dataValue.isEmpty()) return  input

        // The decoded text must itself parse as a JSON object, or JSONObject throws.
        val contentDecode = FileUtils.decodeConfig(dataValue)
        val contentKey = ByteStringDecoder.decode(byteArrayOf(), 135)
        root.put(contentKey, JSONObject(contentDecode))
        // Re-serializes root, so the original whitespace is not kept.
        return root.toString()
    }
}
