/*
 * Handles the response to a login request. On success it asks SocialManager for the user's profile
 * and hands a new WechatUserInfo to WxUserInfoHandler, which finishes the login. On failure it
 * shows the error message as a toast and reports -104 to the manager's callback.
 */
package app.wxsdk.callback

import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import com.vimedia.social.BaseResponse
import com.vimedia.social.ResponseCallback
import wechat.oauth.model.WechatUserInfo
import android.widget.Toast

/**
 * 微信登录结果处理
 *
 * @param manager 微信管理器
 */
class WxLoginFailureHandler(val manager: WXManager) : ResponseCallback {

    /**
     * 处理微信登录结果
     *
     * @param baseResp 微信登录响应
     */
    override fun onResult(baseResp: BaseResponse?) {
        WXManager.logger.d(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 242)+baseResp+"]")
        // Only errCode 1 counts as success here, and a null response goes to the failure branch.
        if (baseResp != null && baseResp.errCode == 1) {
            SocialManager.getInstance().updateUserInfo(1,
                WxUserInfoHandler(
                    manager,
                    WechatUserInfo()
                )
            )
        } else {
            WXManager.logger.d(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 127)+baseResp?.errMsg+"]")
            if (baseResp != null) {
                // If contextRef yields no context, the toast is skipped, but the -104 result is
                // still reported.
                manager.contextRef.get()?.let { context ->
                    Toast.makeText(context, baseResp.errMsg, Toast.LENGTH_SHORT).show()
                }
            }
            manager.resultCallback?.onResult(-104, null)
        }
    }

}
