/*
 * Passes each boolean it receives to logE with PagerTitle and two decoded strings; the value is
 * appended to the end of the second string.
 */
package app.analytics.tracking

import app.fragment.pager.PagerTitle
import app.fragment.log.logE
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as StringCipher

/**
 * Логирует полученное boolean-значение.
 */
internal object BooleanEventConsumer : ValueConsumer<Boolean> {
    override fun accept(value: Boolean) {
        val eventResult = value as Boolean
        logE(
            PagerTitle,
            StringCipher.decode(byteArrayOf(), 251),
            StringCipher.decode(byteArrayOf(), 54) + eventResult
        )
    }
}
