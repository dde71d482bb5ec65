/*
 * Finishes login once the profile request returns. The response is copied into a map, and its
 * entries are copied onto the given WechatUserInfo. The manager is then marked logged in, and its
 * callback receives 200 with that object. Afterwards the info is saved as JSON in StoreFactory's
 * store on the io scheduler, and WxInfoLambda runs when the save emits. A null response only logs
 * an error and calls nothing else.
 */
package app.wxsdk.callback

import CollectionUtils.reactive.core.ext.listen
import app.core.log.Logs
import app.base.common.lib.storage.kv.StoreResult
import app.base.common.lib.storage.kv.repo.StoreFactory
import com.vimedia.social.BaseResponse
import com.vimedia.social.ResponseCallback
import wechat.oauth.model.WechatUserInfo
import com.mc.cpyr.wxsdk.WXManager

class WxUserInfoHandler(val manager: WXManager, val userInfo: WechatUserInfo) : ResponseCallback {

    override fun onResult(baseResp: BaseResponse?) {
        if (baseResp != null) {
            val resultMap: MutableMap<String, String?> = HashMap()
            // A map lookup returns null for a missing key, so fields absent from the response stay
            // null.
            baseResp.fill(resultMap)
            WXManager.logger.i(app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 163) + resultMap + "]")
            userInfo.refreshToken = resultMap[app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 214)]
            userInfo.openid = resultMap[app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 154)]
            userInfo.unionid = resultMap[ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 52)]
            userInfo.headimgurl = resultMap[ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 35)]
            userInfo.nickname = resultMap[ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 236)]
            // A missing value gives null through the safe call. A non-numeric value such as "abc"
            // makes toInt throw, and the catch sets 1 instead.
            userInfo.sex = try {
                resultMap[app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 83)]?.toInt()
            } catch (e: Exception) {
                1
            }
            userInfo.country = resultMap[ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 13)]
            userInfo.province = resultMap[app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 186)]
            userInfo.city = resultMap[app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 133)]
            manager.setLoggedIn(true)
            manager.resultCallback?.onResult(200, userInfo)
            saveWechatUserInfo(userInfo, WxInfoLambda)
        } else {
            WXManager.logger.e(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 139))
        }
    }

    /**
     * 记录创建与更新时间后，将用户信息以 JSON 形式异步保存
     */
    private fun saveWechatUserInfo(info: WechatUserInfo, onSaved: (StoreResult) -> Unit) {
        manager.setLoggedIn(true)
        // Nothing is saved unless both openid and accessToken are set. accessToken is not filled
        // from the response here, so it must already be on the object.
        if (info.openid != null && info.accessToken != null) {
            // A createdTime of 0 marks info that was never saved. The first save stamps it, later
            // saves keep it, and updateTime is refreshed every time.
            if (info.createdTime == 0L) {
                info.createdTime = System.currentTimeMillis()
            }
            info.updateTime = System.currentTimeMillis()
            // Errors thrown while serializing or saving are logged and swallowed, because the
            // login result has already been reported.
            try {
                val json = manager.gson.toJson(info)
                val store = StoreFactory.getStore()
                val key = ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 247)
                val stream = store.save(key, json).subscribeOn(manager.schedulers.io())
                stream.listen(onNext = onSaved)
            } catch (e: Exception) {
                Logs.getLogger(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 185))
                    .e(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 91) + e.message)
            }
        }
    }
}
