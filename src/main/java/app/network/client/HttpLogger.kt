package app.network.client

import app.image.loader.logging.AdEventHub
import app.prefs.PrefsNameProvider
import app.util.codec.StringDecoder as Base64KeyDecoder
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        AdEventHub.LogRecord.logError(
            PrefsNameProvider, Base64KeyDecoder.decrypt2(
                byteArrayOf(),
                82
            ), message
        )
    }
}
