package app.wxsdk.callback

import app.base.common.lib.storage.kv.StoreResult
import com.mc.cpyr.wxsdk.WXManager

/**
 * 保存微信用户信息结果回调
 *
 */
val WxInfoLambda: (StoreResult) -> Unit =
    { _ -> WXManager.logger.d(app.util.codec.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 191)) }
