/*
 * Holds string constants that are built once, when the object is first loaded: one plain key,
 * fourteen texts each produced by a StringDecoder call on a byte array and an integer, and
 * thirteen keys that alias the first thirteen texts. Property initializers and the init block run
 * top to bottom in declaration order, so every text exists before the alias that reads it.
 */
package app.flow.model

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ByteText

/** The argument names under which the flow hands its values to the page it opens. */
object StringTable {
    /** The flow's [com.tz.gg.appproxy.config.bean.FlowPath]. */
    const val KEY_FLOW_PATH = "flow_path"

    /**
     * The String is built from the same array only after decodeInPlace returns, so it reflects
     * whatever that call did to the bytes.
     */
    @JvmField val decodedText1: String = byteArrayOf().let { bytes ->
        StringDecoder.decodeInPlace(bytes, 67)
        String(bytes, Charsets.UTF_8)
    }
    /**
     * Unlike decodedText1, these fields pass the same array as both the first and third argument
     * and take decodeString's return value directly.
     */
    @JvmField val decodedText2: String = byteArrayOf().let { ByteText.decodeString(it, 212, it, Charsets.UTF_8) }
    @JvmField val decodedText3: String = byteArrayOf().let { ByteText.decodeString(it, 212, it, Charsets.UTF_8) }
    @JvmField val decodedText4: String = byteArrayOf().let { ByteText.decodeString(it, 34, it, Charsets.UTF_8) }
    @JvmField val decodedText5: String = byteArrayOf().let { ByteText.decodeString(it, 75, it, Charsets.UTF_8) }

    // Decoded but not kept
    init {
        val bytes = byteArrayOf()
        // Runs between decodedText5 and decodedText6 in load order, because object init blocks and
        // property initializers execute in the order they are declared.
        StringDecoder.decodeInPlace(bytes, 148)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField val decodedText6: String = byteArrayOf().let { ByteText.decodeString(it, 76, it, Charsets.UTF_8) }
    @JvmField val decodedText7: String = byteArrayOf().let { ByteText.decodeString(it, 146, it, Charsets.UTF_8) }
    @JvmField val decodedText8: String = byteArrayOf().let { ByteText.decodeString(it, 158, it, Charsets.UTF_8) }
    @JvmField val decodedText9: String = byteArrayOf().let { ByteText.decodeString(it, 124, it, Charsets.UTF_8) }
    @JvmField val decodedText10: String = byteArrayOf().let { ByteText.decodeString(it, 66, it, Charsets.UTF_8) }
    @JvmField val decodedText11: String = byteArrayOf().let { ByteText.decodeString(it, 48, it, Charsets.UTF_8) }
    @JvmField val decodedText12: String = byteArrayOf().let { ByteText.decodeString(it, 104, it, Charsets.UTF_8) }
    @JvmField val decodedText13: String = byteArrayOf().let { ByteText.decodeString(it, 148, it, Charsets.UTF_8) }
    /**
     * decrypt2 already returns a String, so no array-to-String step follows.
     */
    @JvmField val decodedText14: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 196)

    // The keys under which a page hands FragmentHostActivity its content and window options: the
    // decoded texts above, in the order the host reads them (all hidden, so which is which can't be told).
    @JvmField val KEY_TAG: String = decodedText1
    /**
     * Each alias must stay below its source field; moved above it, the alias would read the field
     * before its initializer runs and get null despite the String type.
     */
    @JvmField val KEY_FRAGMENT: String = decodedText2
    @JvmField val KEY_SHOW_WHEN_LOCKED: String = decodedText3
    @JvmField val KEY_CANCEL_ON_BACK: String = decodedText4
    @JvmField val KEY_DIM_BACKGROUND: String = decodedText5
    @JvmField val KEY_ENTER_ANIM: String = decodedText6
    @JvmField val KEY_EXIT_ANIM: String = decodedText7
    @JvmField val KEY_GRAVITY: String = decodedText8
    @JvmField val KEY_PADDING_LEFT: String = decodedText9
    @JvmField val KEY_PADDING_RIGHT: String = decodedText10
    @JvmField val KEY_PADDING_TOP: String = decodedText11
    @JvmField val KEY_PADDING_BOTTOM: String = decodedText12
    @JvmField val KEY_FULL_SCREEN: String = decodedText13
}
