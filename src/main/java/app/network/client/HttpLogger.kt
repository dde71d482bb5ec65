/*
 * Forwards each line from OkHttp's logging interceptor to LogRecord.logError, with PagerTitle and
 * a decoded label as the first two arguments.
 */
package app.network.client

import app.image.loader.logging.LogRecord
import app.fragment.pager.PagerTitle
import app.util.codec.StringDecoder as Base64KeyDecoder
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        LogRecord.logError(
            PagerTitle, Base64KeyDecoder.decrypt2(
                byteArrayOf(),
                82
            ), message
        )
    }
}
