/*
 * Completion callback for the logout cache read; it only logs a decoded warning.
 */
package app.online.config

import app.util.codec.StringDecoder

object SessionLogoutAction : () -> Unit {

    override fun invoke() {
        SessionManager.logger.warn(StringDecoder.decode(byteArrayOf(), 182))
    }

}
