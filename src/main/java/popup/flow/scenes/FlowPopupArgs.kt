package popup.flow.scenes

import android.os.Parcel
import android.os.Parcelable


import app.online.config.SessionManager

import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * @param sceneId 广告弹窗场景ID
 */
data class FlowPopupArgs(
    val sceneId: Int,
    val showOnce: Boolean
) : Parcelable {

    var enabled = false
    var stepAdName1: String? = null
    var stepAdName2: String? = null
    var stepAdName3: String? = null
    var stepAdName4: String? = null
    var extras: Map<String, String>? = null
    var retryCount = SessionManager.session?.entry()?.retryLimit ?: 3
    var timeout = SessionManager.session?.entry()?.retryCount ?: 5
    var from = ""
    var flowKey = ""
    var sceneName = ""

    /** Whether the exit ad may be loaded again as the page closes. */
    val retryable: Boolean get() = retryCount > 0

    // Parcelled as @Parcelize would: the constructor's values only.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sceneId)
        dest.writeInt(if (showOnce) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FlowPopupArgs> {
        override fun createFromParcel(source: Parcel) = FlowPopupArgs(source.readInt(), source.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<FlowPopupArgs>(size)
    }

    /** Seconds a page of the popup waits before it goes on (the flow's timeout). */
    val delaySeconds: Int get() = timeout

    /** What a popup's ad request carries as its extras (`StateInitializer`): where the popup came from, and its flow's key. */
    val placement: String get() = from
    val adConfig: String get() = flowKey

    /** The popup's event parameters, as the pages report them. */
    fun toMap(): Map<String, String> = buildExtras()

    fun toMutableMap(): MutableMap<String, String> = buildExtras().toMutableMap()

    fun buildExtras(): Map<String, String> = (extras?.toMutableMap() ?: mutableMapOf<String, String>()).apply {
        put(Base64KeyDecoder.decrypt(byteArrayOf(), 93), flowKey)
    }
}
