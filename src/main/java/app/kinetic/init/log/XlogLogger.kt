/*
 * Adapts LogSink to a Logs.Logger created on first use and routes each message by priority. Debug,
 * info and warn go through the logger's level methods, with tag and message joined by a decoded
 * separator. Verbose calls xlog Log.v directly with the logger's tag while holding Logs.lock's
 * read lock. Unknown priorities fall back to info.
 */
package app.kinetic.init.log

import app.core.log.Logs
import app.image.loader.logging.LogSink
import app.util.codec.StringDecoder as TextDecoder
import com.tencent.mars.xlog.Log
import kotlin.concurrent.read
import app.util.codec.StringDecoder

class XlogLogger : LogSink {
    val logger: Logs.Logger by lazy {
        Logs.getLogger(StringDecoder.decode(byteArrayOf(), 33))
    }

    // Priorities use the android.util.Log values: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
    override fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        when (priority) {
            2 -> {
                val line = tag + StringDecoder.decode(byteArrayOf(), 81) + message
                Logs.lock.read {
                    Log.v(logger.tag, line)
                }
            }
            3 -> logger.debug(tag + StringDecoder.decode(byteArrayOf(), 11) + message)
            4 -> logger.info(tag + TextDecoder.decode(byteArrayOf(), 147) + message)
            5 -> logger.warn(tag + StringDecoder.decode(byteArrayOf(), 28) + message)
            6 -> {
                if (throwable == null) {
                    logger.error(tag + TextDecoder.decode(byteArrayOf(), 183) + message)
                } else {
                    // When a throwable is present, the tag and message are passed as format
                    // arguments instead of being concatenated.
                    logger.errorFormatted(throwable, StringDecoder.decode(byteArrayOf(), 61), tag, message)
                }
            }
            else -> logger.info(tag + TextDecoder.decode(byteArrayOf(), 53) + message)
        }
    }
}
