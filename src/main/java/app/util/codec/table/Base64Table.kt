// Stand-in (README): the table of the hidden-string decoder app.util.codec.Base64KeyDecoder.
// The decoder stays unwritten, so the table decodes nothing: every byte is skipped (-1).
package app.util.codec.table

object Base64Table {
    @JvmField val decodeTable = IntArray(256).apply { fill(-1) }
}
