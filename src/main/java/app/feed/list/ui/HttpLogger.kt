/*
 * Sends the OkHttp logging interceptor's messages to Android's debug log, but only when the
 * decoded tag is loggable at DEBUG level.
 */
package app.feed.list.ui

import android.util.Log
import app.util.codec.StringDecoder as StringCodec
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(StringCodec.decode(byteArrayOf(), 239), Log.DEBUG)) {
            Log.d(StringCodec.decode(byteArrayOf(), 48), message)
        }
    }
}
