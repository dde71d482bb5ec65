/*
 * Pairs a name and value with five editable display texts, each starting empty.
 */
package app.feed.item

import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as TextDecoder

/**
 * A named value with display texts; [kind] is derived from [name].
 */
class ItemDescriptor(
    val name: String,
    val value: String,
) {
    var label: String = ""
    var subtitle: String = ""
    var caption: String = ""
    var description: String = ""
    var footer: String = ""

    val kind: Int
        get() = when (name) {
            StringDecryptorRoot.decrypt(byteArrayOf(), 204) -> 1
            TextDecoder.decode(byteArrayOf(), 22) -> 2
            else -> 0
        }

    fun isKind(kind: Int): Boolean = this.kind == kind
}
