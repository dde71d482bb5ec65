/*
 * Carries up to four tab entries that Gson fills from the JSON keys tab1 to tab4, on top of what
 * PollConfig holds. The setters are private, so outside code can read the entries but not replace
 * them. A tab that is absent from the JSON stays null. Each TabEntry holds string fields that stay
 * empty when their key is missing.
 */
package app.config.model

import app.online.config.model.PollConfig
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringOutlines
import com.google.gson.annotations.SerializedName
import app.util.codec.StringDecoder as TextDecoder

class TabSettings : PollConfig() {

    companion object {
        init {
            // 解码结果未被使用
            TextDecoder.decode(byteArrayOf(), 169)
            StringDecoder.decode(byteArrayOf(), 137)
            StringDecoder.decode(byteArrayOf(), 56)
            TextDecoder.decode(byteArrayOf(), 253)
            StringDecoder.decode(byteArrayOf(), 130)
            TextDecoder.decode(byteArrayOf(), 37)
        }
    }

    @SerializedName("tab1")
    var firstTab: TabEntry? = null
        private set

    @SerializedName("tab2")
    var secondTab: TabEntry? = null
        private set

    @SerializedName("tab3")
    var thirdTab: TabEntry? = null
        private set

    @SerializedName("tab4")
    var fourthTab: TabEntry? = null
        private set


    class TabEntry {

        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        @SerializedName("promoteld")
        val promoteId: String = ""

        /**
         * promoteId is left out, so entries that differ only in it compare equal; anything that is
         * not a TabEntry falls to the inherited identity check.
         */
        override fun equals(o: Any?): Boolean {
            if (o is TabEntry) {
                return type == o.type
                        && sdkType == o.sdkType
                        && sdkAppid == o.sdkAppid
                        && sdkCode == o.sdkCode
            }
            return super.equals(o)
        }

        override fun hashCode(): Int {
            // This uses the same four fields as equals, so equal entries share a hash; when all
            // four are empty, each term is 0 and the result is 0.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = kotlin.text.StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 21)).append(type)
                    .append(TextDecoder.decode(byteArrayOf(), 80)).append(sdkType)
                    .append(TextDecoder.decode(byteArrayOf(), 186)).append(sdkAppid)
                    .append(StringDecoder.decode(byteArrayOf(), 136)).append(sdkCode)
                    .append(TextDecoder.decode(byteArrayOf(), 172)).append(promoteId)
            // The labelled fields are handed to appendDecoded together with the builder, and its
            // return value becomes the string.
            return StringOutlines.appendDecoded(byteArrayOf(), 137, builder)
        }

    }

}
