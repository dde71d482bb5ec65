package popup.flow.scenes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.online.config.SessionManager

import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * @param sceneId 广告弹窗场景ID
 */
@Parcelize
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

    fun buildExtras(): Map<String, String> = (extras?.toMutableMap() ?: mutableMapOf<String, String>()).apply {
        put(Base64KeyDecoder.decrypt(byteArrayOf(), 93), flowKey)
    }
}
