/*
 * Identifies an ad row by its slot id and view factory, and carries the presenter loaded for it in
 * a mutable field.
 */
package app.ads.model

import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder
import app.ui.overlay.render.ViewFactory
import app.ui.overlay.host.Presenter
import app.util.codec.StringDecoder as TextDecoder

class AdKey constructor(val slotId: String, val source: ViewFactory?) {
    var adView: Presenter? = null

    /**
     * Equality and hashCode use only slotId and source and ignore adView. Two keys with the same
     * slot and factory therefore compare equal even if only one of them has loaded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false

        return slotId == other.slotId && source == other.source
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 244)).append(slotId)
            .append(TextDecoder.decode(byteArrayOf(), 196)).append(source)
        return BuilderStrings.build(byteArrayOf(), 79, builder)
    }
}
