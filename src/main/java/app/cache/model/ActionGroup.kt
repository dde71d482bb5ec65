/*
 * Holds a titled group of named actions as a plain value: equality and hashing cover title,
 * subtitle and the action list, whose elements compare through NamedAction.equals, and toString
 * joins decoded pieces with the three fields.
 */
package app.cache.model

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringBuilders

class ActionGroup(
    val title: String,
    val subtitle: String,
    val actions: List<NamedAction>?,
) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is ActionGroup && title == other.title && subtitle == other.subtitle
                && actions == other.actions)

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + (actions?.hashCode() ?: 0)
        return result
    }

    /**
     * Base64KeyDecoder and StringBuilders both alias StringDecoder, so each call here goes to that
     * one type.
     */
    override fun toString(): String = StringBuilders.finish(
        byteArrayOf(), 4,
        StringBuilder()
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 243)).append(title)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 21)).append(subtitle)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 245)).append(actions)
    )
}
