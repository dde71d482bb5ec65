/*
 * On each update event, requests from the header API the header named by a decoded string.
 */
package app.online.config

import app.event.UpdateEvent
import app.util.codec.StringDecoder

object ConfigUpdateCallback : (UpdateEvent) -> Unit {
    override fun invoke(event: UpdateEvent) {
        val api = OnlineConfig.headerApi
        api.getHeader(StringDecoder.decrypt2(byteArrayOf(), 94))
    }
}
