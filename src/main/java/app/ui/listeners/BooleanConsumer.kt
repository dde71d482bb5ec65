package app.ui.listeners

import app.util.codec.StringDecoder

/**
 * Holds a null NONE field; its companion calls decode once.
 */
class BooleanConsumer { companion object { @JvmField val NONE: BooleanConsumer? = null ; init { StringDecoder.decode(byteArrayOf(), 150) } } }
