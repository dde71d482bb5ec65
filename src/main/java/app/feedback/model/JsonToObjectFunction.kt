/*
 * Decodes a JSON string into a Timestamp subtype with the app's shared Gson instance and serves as
 * an Rx map step. parse logs and returns null for empty input. If DateUtils reports that the
 * decoded timestamp falls on a different day, parse calls reset() and then logs the object. parse
 * swallows any exception and returns whatever had been decoded by then. apply turns a null result
 * into an error.
 */
package app.feedback.model

import java.lang.reflect.Type

import app.di.AppGraph
import app.core.log.Logs
import app.lottery.goldfly.DateUtils
import app.util.codec.StringDecoder as TextDecoder
import io.reactivex.rxjava3.functions.Function
import app.util.codec.StringDecoder

/**
 * type must describe T, because Gson decodes into it and the result is used as T unchecked; tag
 * only labels log lines and the exception message.
 */
class JsonToObjectFunction<T : Timestamp, R>(
    private val tag: String,
    private val type: Type
) : Function<String, T> {

    /** Rx's map takes no null: no object is an error, as Rx makes of a null. */
    override fun apply(json: String): T = parse(json) ?: throw NullPointerException(tag)

    fun parse(json: String?): T? {
        var logTime: T? = null
        return try {
            // Both null and "" stop here, so apply throws for them.
            if (json.isNullOrEmpty()) {
                Logs.getInstance(StringDecoder.decode(byteArrayOf(), 205))
                    .logError(
                        TextDecoder.decode(byteArrayOf(), 148) + tag + TextDecoder.decode(byteArrayOf(), 69)
                    )
                return null
            }

            val gson = AppGraph.baseAppComponent.gson()
            logTime = gson.fromJson(json, type)

            // reset runs before logging, so the logged timestampMillis is the restamped value, not
            // the one from the JSON.
            if (DateUtils.isDifferentDay(logTime?.timestampMillis)) {
                logTime?.reset()
            }
            Logs.getInstance(StringDecoder.decode(byteArrayOf(), 205))
                .logInfo(
                    StringDecoder.decode(byteArrayOf(), 245) +
                        (logTime?.javaClass?.simpleName ?: TextDecoder.decode(byteArrayOf(), 212)) +
                        StringDecoder.decode(byteArrayOf(), 83) +
                        logTime?.timestampMillis
                )
            Logs.getInstance(StringDecoder.decode(byteArrayOf(), 205))
                .logDebug(StringDecoder.decode(byteArrayOf(), 182) + logTime?.toString())
            logTime
        } catch (e: Exception) {
            Logs.getInstance(StringDecoder.decode(byteArrayOf(), 205))
                .logError(StringDecoder.decode(byteArrayOf(), 213) + e.message)
            // If fromJson threw, this is null; a failure after decoding still returns the decoded
            // object.
            logTime
        }
    }
}
