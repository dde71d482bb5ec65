/*
 * Groups an anchor view with two view lists under a tag, and compares as a value: equals and
 * hashCode both cover all four fields, so equal instances hash alike and work as map keys or set
 * members.
 */
package app.feed.item

import android.view.View
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as TextDecoder

/**
 * A tagged anchor view with two groups of related views.
 */
class ItemViews(
    @JvmField val tag: String,
    @JvmField val anchorView: View,
    @JvmField val primaryViews: List<View>,
    @JvmField val secondaryViews: List<View>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemViews) return false

        if (tag != other.tag) return false
        // Uses the view's own equals, while the lists below match only when they hold equal
        // elements in the same order.
        if (anchorView != other.anchorView) return false
        if (primaryViews != other.primaryViews) return false
        if (secondaryViews != other.secondaryViews) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + anchorView.hashCode()
        result = 31 * result + primaryViews.hashCode()
        result = 31 * result + secondaryViews.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels come from StringDecoder on each call.
        return StringDecryptorRoot.decrypt(byteArrayOf(), 123) + tag +
            TextDecoder.decode(byteArrayOf(), 253) + anchorView +
            TextDecoder.decode(byteArrayOf(), 176) + primaryViews +
            StringDecryptorRoot.decrypt(byteArrayOf(), 199) + secondaryViews + ")"
    }
}
