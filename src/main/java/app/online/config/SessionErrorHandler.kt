/*
 * Error callback for the logout cache read; it records the throwable on SessionManager's logger
 * with a decoded message.
 */
package app.online.config

import app.util.codec.StringDecoder as Base64KeyDecoder

object SessionErrorHandler : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val throwable = p as Throwable
        SessionManager.logger.record(throwable, Base64KeyDecoder.decrypt(byteArrayOf(), 175))
    }
}
