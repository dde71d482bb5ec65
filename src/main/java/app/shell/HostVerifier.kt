/*
 * Checks that a hostname resolves to exactly a fixed pair of addresses, and pulls index values out
 * of a text response into a KeyValueRange. verifyHostAddresses resolves the name, sorts the
 * resolved and expected address lists so their order does not matter, logs both lists and returns
 * whether they are equal. parseInfo works on its input on its own: it looks for marker strings,
 * checks the text between them, and copies the second of four numbers from a later segment into
 * lastIndex.
 */
package app.shell

import android.util.Log
import app.cache.model.KeyValueRange
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as StringAppender
import app.util2.Logger
import numeric.core.util.convert.FloatConversions
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays

/**
 * Resolves host addresses and verifies that the actual backend
 * matches the expected endpoints.
 */
object HostVerifier {

    /**
     * Runs once, on the first access to the object, and the decoded value is thrown away.
     */
    init {
        // Decoded once when the object is first loaded
        ObfuscationKeys.decode(byteArrayOf(), 157)
    }

    fun verifyHostAddresses(): Boolean {
        Logger.logError(ObfuscationKeys.decode(byteArrayOf(), 233), ObfuscationKeys.decode(byteArrayOf(), 236))
        val hostname = Base64KeyDecoder.decrypt(byteArrayOf(), 195)
        // This stays null when resolution fails or returns nothing. Arrays.equals of a non-null
        // array with null is false, so a host that cannot be resolved never matches.
        var actualAddresses: Array<String?>? = null
        try {
            val addrs = InetAddress.getAllByName(hostname)
            if (addrs != null && !addrs.isEmpty()) {
                actualAddresses = arrayOfNulls<String>(addrs.size)
                for (i in addrs.indices) {
                    actualAddresses[i] = addrs[i].hostAddress
                }
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }

        val expectedAddresses = arrayOf(ObfuscationKeys.decode(byteArrayOf(), 150), Base64KeyDecoder.decrypt(byteArrayOf(), 128))

        // Sorting both sides makes the comparison independent of order. A single resolved address
        // needs no sort.
        Arrays.sort(expectedAddresses)

        if (actualAddresses != null) {
            if (actualAddresses.size > 1) {
                Arrays.sort(actualAddresses)
            }
        }

        Logger.logError(
            Base64KeyDecoder.decrypt(byteArrayOf(), 251),
            ObfuscationKeys.decode(byteArrayOf(), 82) + Arrays.toString(expectedAddresses)
        )
        Logger.logError(
            Base64KeyDecoder.decrypt(byteArrayOf(), 49),
            Base64KeyDecoder.decrypt(byteArrayOf(), 230) + Arrays.toString(actualAddresses)
        )
        // This is true only for the same count and the same strings. For example, three resolved
        // addresses against the two expected ones gives false.
        val match = Arrays.equals(expectedAddresses, actualAddresses)
        Logger.logError(
            ObfuscationKeys.decode(byteArrayOf(), 44),
            ObfuscationKeys.decode(byteArrayOf(), 20) + match
        )
        return match
    }

    fun parseInfo(url: String, input: String?): KeyValueRange {
        val result = KeyValueRange(url, "")

        // Null or empty input is marked with firstIndex -1. Any other input gets firstIndex 0.
        if (input == null || input.isEmpty()) {
            result.firstIndex = -1
            return result
        }

        result.firstIndex = 0
        var quoteStart = input.indexOf(Base64KeyDecoder.decrypt(byteArrayOf(), 113), ignoreCase = true)
        // A hit at position 0 counts as not found. Otherwise the start moves 10 characters on, so
        // a match at 5 gives 15, which must still lie before quoteEnd.
        if (quoteStart > 0) {
            quoteStart += 10
        }
        val quoteEnd = input.indexOf(ObfuscationKeys.decode(byteArrayOf(), 236), ignoreCase = true)

        if (quoteStart > 0 && quoteEnd > 0 && quoteStart < quoteEnd) {
            val statusCode = input.substring(quoteStart, quoteEnd)
            Log.i(ObfuscationKeys.decode(byteArrayOf(), 93), Base64KeyDecoder.decrypt(byteArrayOf(), 255) + statusCode)
            try {
                // This is parsed only to check that the text is an integer, and the value is not
                // kept.
                Integer.parseInt(statusCode)
            } catch (e: Exception) {
                val tag = Base64KeyDecoder.decrypt(byteArrayOf(), 49)
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 80, builder, statusCode)
                Log.e(tag, builder.append(ObfuscationKeys.decode(byteArrayOf(), 80)).toString())
            }
        }

        val segIndex = input.indexOf(ObfuscationKeys.decode(byteArrayOf(), 195))

        if (segIndex > 0) {
            val bufferData = input.substring(
                segIndex + 8,
                input.indexOf(Base64KeyDecoder.decrypt(byteArrayOf(), 23))
            )
            val parts = bufferData.split(*arrayOf<String>())

            try {
                // Parts 0, 2 and 3 are converted only so that a missing or non-numeric part
                // throws. lastIndex is set before parts 2 and 3 are checked, so it keeps its value
                // if they fail.
                FloatConversions.toIntValue(parts[0].toFloat())
                result.lastIndex = FloatConversions.toIntValue(parts[1].toFloat())
                FloatConversions.toIntValue(parts[2].toFloat())
                FloatConversions.toIntValue(parts[3].toFloat())
            } catch (e: Exception) {
                val tag = Base64KeyDecoder.decrypt(byteArrayOf(), 123)
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 115, builder, bufferData)
                Log.e(tag, builder.append(Base64KeyDecoder.decrypt(byteArrayOf(), 158)).toString())
            }
        }
        return result
    }
}
