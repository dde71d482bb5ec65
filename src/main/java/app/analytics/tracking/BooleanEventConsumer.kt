package app.analytics.tracking

import app.fragment.pager.PagerTitle
import app.image.loader.logging.AdEventHub
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as StringCipher

/**
 * Логирует полученное boolean-значение.
 */
internal object BooleanEventConsumer : ValueConsumer {
    override fun accept(value: Any?) {
        val eventResult = value as Boolean
        AdEventHub.LogRecord.logError(
            PagerTitle,
            StringCipher.decode(byteArrayOf(), 251),
            StringCipher.decode(byteArrayOf(), 54) + eventResult
        )
    }
}
