/*
 * Holds a flag, a count and a list of media items as one mutable value, with equality, hashing and
 * text form all built from those three fields. Because the fields are var, changing one after the
 * object is placed in a hash set or used as a map key changes its hash.
 */
package app.config.model2

import app.screen.model.MediaItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class SelectionState(
    var flag: Boolean,
    var count: Int,
    var items: List<MediaItem>
) {
    /**
     * Equal when it is the same instance, or another SelectionState whose flag, count and items
     * all match; items compare by list equality, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SelectionState) {
                if (flag == other.flag &&
                    count == other.count &&
                    items == other.items
                ) return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 1 or 0 from the flag, then folds in count and items with multiplier
        // 31; for example, flag true and count 2 give 1*31+2 = 33 before items are added.
        var r = if (flag) 1 else 0
        r = r * 31 + count
        return r * 31 + items.hashCode()
    }

    override fun toString(): String {
        // A decoded label goes before each field, then the builder is passed to the codec's build
        // step, which returns the final text.
        val sb = StringBuilder()

        val deobfuscated = Base64KeyDecoder.decrypt2(byteArrayOf(), 0x87)
        sb.append(deobfuscated)
        sb.append(flag)

        val deobfuscated2 = StringDecoder.decode(byteArrayOf(), 0x14)
        sb.append(deobfuscated2)
        sb.append(count)

        val deobfuscated3 = Base64KeyDecoder.decrypt2(byteArrayOf(), 0x3A)
        sb.append(deobfuscated3)
        sb.append(items)

        return BuilderStrings.build(byteArrayOf(), 0xC4, sb)
    }

}
