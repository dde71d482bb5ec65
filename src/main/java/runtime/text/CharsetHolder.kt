package runtime.text

/** The charset the pages decode their event names in. */
object CharsetHolder {
    @JvmField
    val CHARSET: java.nio.charset.Charset = Charsets.UTF_8
}
