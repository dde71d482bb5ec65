/*
 * Maps nullable network state codes for the password dialog held by a PasswordConfirmLambda. Codes
 * are matched against NetworkState ordinals. On success the dialog is closed, while the two error
 * states keep it open and show a message in its error text.
 */
package app.wifi.dialog.password

import app.input.util.AppLog
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * 网络状态监听器
 */
class NetworkStateHandler(
    val dialog: PasswordConfirmLambda,
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        AppLog.logMessage(
            StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                byteArrayOf(),
                245
            ),
            ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 179) + state
        )

        // A null state or any unlisted ordinal is only logged and leaves the dialog unchanged.
        when (state) {
            NetworkState.CONNECTED.ordinal -> {
                // The raw ordinal is passed on, and it is forwarded before dismiss.
                dialog.fragment.dispatchResult(state)
                dialog.fragment.dismiss()
            }

            NetworkState.ERROR_AUTHENTICATING.ordinal -> {
                dialog.fragment.binding.errorText.run {
                    // The error text is styled first; the text assignment below then replaces its
                    // content.
                    SpanUtils.BuilderStrings.invokeWithInt(byteArrayOf(),145,this,0)
                    text = ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 33)
                }
            }

            NetworkState.ERROR_TIMEOUT.ordinal -> {
                dialog.fragment.binding.errorText.run {
                    SpanUtils.BuilderStrings.invokeWithInt(byteArrayOf(),236,this,0)
                    text = StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                        byteArrayOf(),
                        52
                    )
                }
            }
        }
    }
}
