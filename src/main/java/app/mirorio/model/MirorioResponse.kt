package app.mirorio.model

import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as StringGuard
import com.google.gson.annotations.SerializedName

data class MirorioResponse(
    @SerializedName("aos")
    val aosCode: Int = 0,
    @SerializedName("acs")
    val acsCode: Int = 0,
    @SerializedName("data")
    val items: List<ScratchItem>? = null,
) {
    /** As the main screen's tab config: the tabs. */
    val tabs: List<ScratchItem>?
        get() = items

    /** As the main screen's tab config: the tab selected at start (`aos`). */
    val defaultTab: Int
        get() = aosCode

    /** As the main screen's tab config: the tab selected at start in review mode (`acs`). */
    val reviewTab: Int
        get() = acsCode

    override fun toString(): String {
        return BuilderStrings.closeBuilder(byteArrayOf(), 247,
            StringBuilder().append(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 243)).append(aosCode).append(StringGuard.decode(byteArrayOf(), 195)).append(acsCode).append(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 142)).append(items))
    }

    companion object
}
