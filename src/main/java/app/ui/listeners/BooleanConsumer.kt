package app.ui.listeners

import ObfuscationKeys.text.StringDecoder

class BooleanConsumer { companion object { @JvmField val NONE: BooleanConsumer? = null ; init { StringDecoder.decode(byteArrayOf(), 150) } } }
