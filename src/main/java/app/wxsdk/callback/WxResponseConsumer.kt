/*
 * Parses a JSON string from the stream into WechatUserInfo with the manager's Gson. Every outcome
 * either calls manager.login(), when retryOnFailure is set, or goes to the optional callback. The
 * callback gets 200 with the parsed info, or -105 with null when the string is empty or parsing
 * throws.
 */
package app.wxsdk.callback

import CollectionUtils.reactive.core.functions.ValueConsumer
import wechat.oauth.model.WechatUserInfo
import com.mc.cpyr.wxsdk.WXManager

class WxResponseConsumer<T>(val manager: WXManager, val retryOnFailure: Boolean, val callback: WXManager.ResultCallback?) : ValueConsumer<T> {

    override fun accept(t: T) {
        // The cast sits outside the try, so a non-String value throws ClassCastException before
        // any callback runs.
        val response = t as String
        if (response.isNotEmpty()) {
            try {
                val gson = manager.gson
                val userInfo = gson.fromJson(response, WechatUserInfo::class.java)
                if (retryOnFailure) {
                    manager.login()
                } else {
                    callback?.onResult(200, userInfo)
                }
            } catch (e: Exception) {
                WXManager.logger.e(app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 245) + e.message)
                if (retryOnFailure) {
                    manager.login()
                } else {
                    callback?.onResult(-105, null)
                }
            }
        } else {
            WXManager.logger.d(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 22))
            if (retryOnFailure) {
                manager.login()
            } else {
                callback?.onResult(-105, null)
            }
        }
    }
}
