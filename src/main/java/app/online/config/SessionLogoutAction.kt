package app.online.config

import common.text.StringDecoder

object SessionLogoutAction : () -> Unit {

    override fun invoke() {
        SessionManager.logger.warn(StringDecoder.decode(byteArrayOf(), 182))
    }

}
