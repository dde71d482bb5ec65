/*
 * Describes one menu entry with type, title, summary, icon, id, optional StringPair, child
 * MediaItem list and level; size is declared in the body, so equals, hashCode and copy ignore it.
 */
package app.screen.model

import android.graphics.drawable.Drawable
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder

data class MenuItem(
    var type: Int? = 1,
    var title: String = "",
    var summary: String = "",
    var icon: Drawable? = null,
    var id: Long = 0,
    var pair: StringPair? = null,
    var children: List<MediaItem>? = null,
    var level: Int = -1
) {
    /** The size of the junk this entry stands for. */
    var size: Long = 0L

    /**
     * children?.size appends the child count, or null when there is no list; icon, pair, level and
     * size are not shown.
     */
    override fun toString(): String =
        StringDecoder.decodeString(byteArrayOf(), 119) + type +
            StringDecoder.decodeString(byteArrayOf(), 54) + title +
            ByteDecoder.decode(byteArrayOf(), 7) + summary +
            StringDecoder.decodeString(byteArrayOf(), 213) + id +
            ByteDecoder.decode(byteArrayOf(), 141) + children?.size
}
