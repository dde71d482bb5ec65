/*
 * Starts a WeChat login through a network request and publishes each successful result to
 * observers. A single lazily created helper holds pendingResults, the one piece of state shared
 * across calls. startLogin builds a WXManager for the activity and a callback, then sends a
 * request whose response and error consumers each get the manager, the reuse flag and that
 * callback. On status 200 with user info present, the callback logs a masked token and the openid,
 * posts the info and reports an event; any other status reports a different event.
 */
package app.wechat.login

import androidx.fragment.app.FragmentActivity
import app.analytics.throttle.EventDispatcher
import app.util.log3.Logger
import app.network.http.core.request.util.UrlUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.wxsdk.callback.WxErrorConsumer
import app.wxsdk.callback.WxResponseConsumer
import wechat.oauth.model.WechatUserInfo
import com.mc.cpyr.wxsdk.WXManager
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import sdk.core.support.request.params.CoroutineUtils

class WeChatLoginHelper {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance.
         */
        private val lazyInstance = lazy { WeChatLoginHelper() }
        public fun getInstance(): WeChatLoginHelper {
            return lazyInstance.value as WeChatLoginHelper
        }
    }
    /**
     * Receives a value only when the status is 200 and the user info is non-null.
     */
    public final val pendingResults: GoldLiveData<WechatUserInfo> = GoldLiveData<WechatUserInfo>()
    public fun startLogin(activity: FragmentActivity, reuseListener: Boolean) {
        // A new manager is built on every call, with the activity passed for both constructor
        // arguments.
        val wxManager: WXManager = WXManager(activity, activity)
        // Receives the WeChat authorization result
        val cb: WXManager.LoginCallback = object : WXManager.LoginCallback {
            override fun onResult(statusCode: Int, userInfo: WechatUserInfo?) {
                // Logs every result, with the status code appended to the message.
                Logger.log(Base64KeyDecoder.decrypt2(byteArrayOf(), 243), Base64KeyDecoder.decrypt2(byteArrayOf(), 189) + statusCode)
                if (statusCode == 200) {
                    // Status 200 with null user info posts nothing and reports no event, because
                    // the else branch is not reached either.
                    if (userInfo != null) {
                        // A missing token or openid becomes an empty string, so the log lines
                        // below never see null.
                        val at: String = userInfo.accessToken ?: ""
                        val ot: String = userInfo.openid ?: ""
                        val tag: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 43)
                        val builder: StringBuilder = StringBuilder()
                        // The token itself is never logged: "***" is passed when a token exists,
                        // an empty string otherwise, while the openid is logged in full.
                        BuilderStrings.appendString(byteArrayOf(), 96, builder, if (at.isEmpty()) "" else "***")
                        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 134))
                        builder.append(ot)
                        Logger.log(tag, builder.toString())
                        pendingResults.postValue(userInfo)
                        EventDispatcher.onEventDropped(StringDecoder.decodeString(byteArrayOf(), 27))
                    }
                } else {
                    EventDispatcher.onEventDropped(StringDecoder.decodeString(byteArrayOf(), 171))
                }
            }
        }
        // The same callback is stored on the manager and handed to both consumers below.
        wxManager.mock = cb
        val request = UrlUtils.newRequest().url(StringDecoder.decodeString(byteArrayOf(), 176)).header(wxManager.requestInfo().headers()).params(CoroutineUtils.getParams())
        // reuseListener is passed unchanged to both consumers; its effect lies in them.
        request.execute(WxResponseConsumer(wxManager, reuseListener, cb), WxErrorConsumer(wxManager, reuseListener, cb))
    }
}
