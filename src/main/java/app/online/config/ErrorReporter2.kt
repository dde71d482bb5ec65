/*
 * Serves as an error handler: each throwable first stamps the last-updated store with the current
 * time, then is sorted by type into a one-entry parameter map. That map is broadcast through
 * EventDispatcher under an event name rebuilt in place from a byte array. The same throwable then
 * goes to SessionManager.api.track under a second name, built the same way but with a different
 * seed.
 */
package app.online.config

import kotlin.collections.mapOf as paramsOf
import android.net.ParseException
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as TextCipher
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import app.util.codec.StringDecoder as StringCodec
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Because it is a (Throwable) -> Unit, the object can be passed anywhere an error callback of that
 * shape is expected.
 */
internal object ErrorReporter2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SessionManager.lastUpdatedStore.setLastUpdated(System.currentTimeMillis())

        // Undo the chained XOR applied to the bytes
        val eventBytes = byteArrayOf()
        // Runs from the last index down so that each byte is XORed with its neighbour's
        // still-unchanged value, e.g. [a, b, c] becomes [a, a^b, b^c].
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        // Index 0 has no predecessor, so it takes the fixed seed 61 instead, and the guard stops
        // an empty array from throwing.
        if (eventBytes.isNotEmpty()) eventBytes[0] = (61 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        // Branches are tested top to bottom, the first matching type wins, and any unlisted
        // throwable falls to else.
        val errParams = when (error) {
            is HttpException -> {
                // Carries the live HTTP status as text, e.g. 503 becomes "503".
                paramsOf(StringCodec.decode(byteArrayOf(), 3) to error.code().toString())
            }
            is JsonParseException -> {
                paramsOf(
                    TextCipher.decode(byteArrayOf(), 5) to
                        StringCodec.decode(byteArrayOf(), 188),
                )
            }
            is JSONException -> {
                paramsOf(
                    StringCodec.decode(byteArrayOf(), 123) to
                        StringCodec.decode(byteArrayOf(), 23),
                )
            }
            is ParseException -> {
                paramsOf(
                    TextCipher.decode(byteArrayOf(), 193) to
                        StringCodec.decode(byteArrayOf(), 142),
                )
            }
            is ConnectException -> {
                paramsOf(
                    TextCipher.decode(byteArrayOf(), 253) to
                        StringCodec.decode(byteArrayOf(), 161),
                )
            }
            is UnknownHostException -> {
                paramsOf(
                    TextCipher.decode(byteArrayOf(), 242) to
                        StringCodec.decode(byteArrayOf(), 8),
                )
            }
            is ApiResponseException -> {
                // The value is a fixed prefix with respCode appended.
                paramsOf(
                    StringCodec.decode(byteArrayOf(), 219) to
                        (StringCodec.decode(byteArrayOf(), 4) + error.respCode),
                )
            }
            else -> {
                paramsOf(
                    TextCipher.decode(byteArrayOf(), 255) to
                        StringCodec.decode(byteArrayOf(), 46),
                )
            }
        }
        EventDispatcher.broadcast(eventName, errParams)

        val session = SessionManager.api
        val trackBytes = byteArrayOf()
        for (i in trackBytes.size - 1 downTo 1) {
            trackBytes[i] = (trackBytes[i].toInt() xor trackBytes[i - 1].toInt()).toByte()
        }
        // Same derivation as above, but seeded with 54.
        if (trackBytes.isNotEmpty()) trackBytes[0] = (54 xor trackBytes[0].toInt()).toByte()
        val trackEvent = String(trackBytes, Charsets.UTF_8)
        // Runs only after the broadcast and receives the original throwable.
        session.track(error, trackEvent)
    }
}
