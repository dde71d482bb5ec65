package app.shell

/** Bytes as lower-case hex, two digits each (for digests). */
object HexFormatter {
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
