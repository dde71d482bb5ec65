/*
 * Message bean that Gson fills through the serialized names, and that can also be Java-serialized.
 * Nullable backing fields sit behind non-null getters, so an explicit JSON null reads as "" or as
 * a decoded default text. The companion supplies category constants that are decoded from byte
 * data when the class loads.
 */
package com.tz.gg.appproxy.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import java.io.Serializable

@Keep
class WinMsg : Serializable {
    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""
    /**
     * Gson can write null over the "" initializer when the JSON holds an explicit null, which is
     * why this getter falls back.
     */
    val icon1Uri: String get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1: String? = ""
    val text1: String get() = _text1 ?: ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String get() = _icon2Uri ?: ""

    @SerializedName("text2")
    var _text2: String? = ""
    val text2: String get() = _text2 ?: ""

    @SerializedName("btnText")
    var _btnText1: String? = ""
    val btnText1: String get() = _btnText1 ?: ""

    // finish page
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    /**
     * The backing field starts as null rather than "", so a missing value picks up this fallback,
     * which is decoded again on each read.
     */
    val cleanAfterText: String get() = _cleanAfterText ?: Base64KeyDecoder.decrypt2(byteArrayOf(), 138)

    // Cleaning page
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    val cleaningText: String get() = _cleaningText ?: StringDecoder.decode(byteArrayOf(), 103)

    @SerializedName("per")
    var percent: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 253)

    companion object {
        private val CATE_UNLOCK: String = run {
            val bs = byteArrayOf()
            // The loop runs downward so that each byte is XORed with its predecessor's
            // still-unchanged value.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is XORed with a fixed value instead; the
            // guard skips an empty array.
            if (bs.isNotEmpty()) bs[0] = (30 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME: String = StringDecoder.decode(byteArrayOf(), 88)
    }
}
