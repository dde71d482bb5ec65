package com.mc.cpyr.guide.config

import app.util.codec.StringDecoder

/**
 * Runtime exception carrying a changeable detail message.
 */
class BuildException(detailMessage: String) : RuntimeException() {
    var mDetailMessage: String = detailMessage

    private val serialVersionUID = 6208777692136933357L

    /**
     * The detail message preceded by a decoded prefix.
     */
    override fun getLocalizedMessage(): String =
        StringDecoder.decode(byteArrayOf(), 8) + mDetailMessage
}
