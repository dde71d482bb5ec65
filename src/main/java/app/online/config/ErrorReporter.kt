/*
 * Rx consumer that logs an AdConfig's params through SessionManager.api when the debug flag is on.
 * It then uploads the config through the config API under a decoded key and hands completion to
 * UploadResultHandler.
 */
package app.online.config

import app.base.framework.core.net.http.service.ApiProvider
import app.analytics.throttle.DebugFlagStore
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.codec.StringDecoder as StringCipher

internal object ErrorReporter : io.reactivex.rxjava3.functions.Consumer<AdConfig> {
    override fun accept(config: AdConfig) {
        if (DebugFlagStore.isDebugEnabled()) {
            SessionManager.api.debug(config.params.toString())
        }
        val api           = ApiProvider.configApi()
        val requestKey    = StringCipher.decode(byteArrayOf(), 76)
        api.upload(requestKey, config).subscribeBy(
            onComplete = UploadResultHandler
        )
    }
}
