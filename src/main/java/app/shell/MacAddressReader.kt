/*
 * Returns a MAC address string, taken first from the network interface with a given name and, if
 * that gives null, from the full text of a file. The interface path formats each hardware byte,
 * while the file path returns the file's text unchanged. Any Exception on the file path gives
 * null.
 */
@file:JvmName("MacAddressReader")

package app.shell

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

/**
 * Reads the device's MAC address from the matching network interface
 * or falls back to reading it from a file.
 */
fun readMacAddress(): String? {
    var macFromInterface: String? = try {
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        val wlanIf = interfaces.firstOrNull { it.name == ObfuscationKeys.decode(byteArrayOf(), 251) }
        val hwAddr = wlanIf?.hardwareAddress
        when {
            wlanIf == null -> null
            // An interface with no hardware address gives an empty string. That is not null, so
            // the file is not read.
            hwAddr == null -> ""
            else -> {
                val sb = StringBuilder()
                for (b in hwAddr) {
                    val entry = String.format(Base64KeyDecoder.decrypt(byteArrayOf(), 173), b)
                    sb.append(entry)
                }
                // Drop the trailing separator
                if (sb.length > 0) {
                    sb.deleteCharAt(sb.length - 1)
                }
                sb.toString()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    if (macFromInterface == null) {
        var fileStream: FileInputStream? = null
        var writer: StringWriter? = null
        var reader: BufferedReader? = null
        try {
            fileStream = FileInputStream(ObfuscationKeys.decode(byteArrayOf(), 201))
            writer = StringWriter()
            // Copies the file in chunks of up to 2048 characters until read returns -1.
            val buffer = CharArray(2048)
            reader = BufferedReader(InputStreamReader(fileStream, ObfuscationKeys.decode(byteArrayOf(), 117)))
            while (true) {
                val count = reader.read(buffer)
                if (count == -1) break
                writer.write(buffer, 0, count)
            }
            macFromInterface = writer.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            reader?.close()
            writer?.close()
            fileStream?.close()
            return null
        } catch (e: Throwable) {
            reader?.close()
            writer?.close()
            fileStream?.close()
            throw e
        }
        reader?.close()
        writer?.close()
        fileStream?.close()
    }
    return macFromInterface
}
