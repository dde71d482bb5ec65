/*
 * Handles stream errors by logging the throwable's message, then either restarting login on the
 * manager or reporting -105 with no user info.
 */
package app.wxsdk.callback

import CollectionUtils.reactive.core.functions.ValueConsumer
import com.mc.cpyr.wxsdk.WXManager

class WxErrorConsumer<T>(val manager: WXManager, val retryOnFailure: Boolean, val callback: WXManager.ResultCallback?) : ValueConsumer<T> {

    override fun accept(t: T) {
        // The cast assumes only Throwables arrive; any other value throws ClassCastException.
        val e = t as Throwable
        WXManager.logger.e(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 28) + e.message)
        if (retryOnFailure) {
            manager.login()
        } else {
            callback?.onResult(-105, null)
        }
    }
}
