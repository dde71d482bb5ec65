/*
 * Groups seven text values, all empty by default, into one mutable record whose equality, hash and
 * text form each cover every part in order. Extension properties at the end give five of the parts
 * clearer names.
 */
package app.config.model2

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class TextConfig(
    var part1: String = "",
    var part2: String = "",
    var part3: String = "",
    var part4: String = "",
    var part5: String = "",
    var part6: String = "",
    var part7: String = ""
) {
    /**
     * Equal when it is the same instance, or another TextConfig whose seven parts all match by
     * string content.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is TextConfig) {
                if (part1 == other.part1 &&
                    part2 == other.part2 &&
                    part3 == other.part3 &&
                    part4 == other.part4 &&
                    part5 == other.part5 &&
                    part6 == other.part6 &&
                    part7 == other.part7
                ) return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the seven string hashes in order with multiplier 0x1F (31), so r =
        // ((h1*31+h2)*31+h3)... and so on; swapping the values of two parts usually changes the
        // result.
        var r0 = part1.hashCode() * 0x1F + part2.hashCode()
        r0 = r0 * 0x1F + part3.hashCode()
        r0 = r0 * 0x1F + part4.hashCode()
        r0 = r0 * 0x1F + part5.hashCode()
        r0 = r0 * 0x1F + part6.hashCode()
        return r0 * 0x1F + part7.hashCode()
    }

    override fun toString(): String {
        // Each part is preceded by its own decoded label; the builder is then handed to the
        // codec's build step, which produces the returned text.
        val sb = StringBuilder()

        val j = StringDecoder.decode(byteArrayOf(), 0x73)
        sb.append(j)
        sb.append(part1)

        val h = Base64KeyDecoder.decrypt2(byteArrayOf(), 0x9E)
        sb.append(h)
        sb.append(part2)

        val s = StringDecoder.decode(byteArrayOf(), 0xA0)
        sb.append(s)
        sb.append(part3)

        val k = Base64KeyDecoder.decrypt2(byteArrayOf(), 0xA9)
        sb.append(k)
        sb.append(part4)

        val l = Base64KeyDecoder.decrypt2(byteArrayOf(), 0xD5)
        sb.append(l)
        sb.append(part5)

        val m = Base64KeyDecoder.decrypt2(byteArrayOf(), 0x7C)
        sb.append(m)
        sb.append(part6)

        val n = StringDecoder.decode(byteArrayOf(), 0x48)
        sb.append(n)
        sb.append(part7)

        return BuilderStrings.build(byteArrayOf(), 0xA5, sb)
    }

}

/** The clean page's names for the texts: the scan animation's images folder and file, then the three group titles. */
val TextConfig.imagesFolder: String get() = part1
/**
 * These getters only read the parts, so they follow any later change to the var fields; part6 and
 * part7 have no named view.
 */
val TextConfig.animationName: String get() = part2
val TextConfig.groupOneTitle: String get() = part3
val TextConfig.groupFourTitle: String get() = part4
val TextConfig.otherGroupTitle: String get() = part5
