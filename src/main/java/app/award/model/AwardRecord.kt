/*
 * Data record of an award's title, subtitle, description and rank, with Timestamp as its
 * supertype.
 */
package app.award.model

import OOO0O00.oOOo00oO.o00Ooo0o
import app.feedback.model.Timestamp
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings

data class AwardRecord(
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var rank: Int?
) : Timestamp() {

    /**
     * Interleaves decoded label fragments with the four fields, appending "null" for any unset
     * field, then returns what decryptAndBuild makes of the builder; both import aliases name the
     * same StringDecoder.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(Base64KeyDecoder.decrypt(byteArrayOf(), 133))
            append(title)

            append(Base64KeyDecoder.decrypt(byteArrayOf(), 50))
            append(subtitle)

            append(Base64KeyDecoder.decrypt(byteArrayOf(), 128))
            append(description)

            append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 29))
            append(rank)
        }
        return BuilderStrings.decryptAndBuild(byteArrayOf(126), 87, builder)
    }
}
