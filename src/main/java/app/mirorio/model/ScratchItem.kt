/*
 * Holds one entry that Gson reads from the short JSON keys t, n, a and v. Because every parameter
 * has a default, a key missing from the JSON keeps its default, so a missing t gives type -1.
 */
package app.mirorio.model

import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as StringGuard
import com.google.gson.annotations.SerializedName

data class ScratchItem(
    @SerializedName("t")
    val type: Int = -1,
    @SerializedName("n")
    val name: String? = null,
    @SerializedName("a")
    val amount: Int = 0,
    @SerializedName("v")
    val value: Int = 0,
) {
    /** As a main-screen tab: its title (`n`). */
    val title: String?
        get() = name

    /** As a main-screen tab: 1 when it is left out in review mode (`a`). */
    val hideInReview: Int
        get() = amount

    /**
     * Appends a decoded label before each field in the order type, name, amount, value, then
     * returns what finishBuilder makes of that builder.
     */
    override fun toString(): String {
        return BuilderStrings.finishBuilder(byteArrayOf(42), 3,
            StringBuilder().append(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 7)).append(type).append(StringGuard.decode(byteArrayOf(), 137)).append(name).append(StringGuard.decode(byteArrayOf(), 66)).append(amount).append(StringGuard.decode(byteArrayOf(), 235)).append(value))
    }
}
