/*
 * Builds three key=value pairs from AppProxy values, joins them, encodes the result as URL-safe
 * Base64 and opens a route carrying it. run switches off the FeatureState flag synchronously, so
 * the flag is already off before the coroutine in the fragment's scope does any of this work. Both
 * debug logs are written only when Logs.isLoggable(1) is true.
 */
package app.about.feed

import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import app.core.log.Logs
import app.browser.webview.RouteNavigator
import app.lib.core.feature.flag.state.FeatureState
import app.analytics.throttle.AppProxy
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder as StringConcat
import app.util.codec.StringDecoder as StringDecryptor

class OpenFeedTask(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        // 先关闭状态标记，再在协程中拼接参数并打开页面
        FeatureState.getInstance().enabled = false
        fragment.scope.launch {
            val resource = listOf<Pair<String, String>>(
                    Pair(StringCipher.decrypt(byteArrayOf(), 113), AppProxy.appId),
                    Pair(StringDecryptor.decrypt(byteArrayOf(), 88), AppProxy.appToken),
                    Pair(StringDecryptor.decrypt(byteArrayOf(), 201), AppProxy.secondaryId)
            )
            // Values are inserted as they are, with no escaping; only the whole joined string is
            // encoded later.
            val paramString = resource.map { "${it.first}=${it.second}" }
            val param = paramString.joinToString(StringDecryptor.decrypt(byteArrayOf(), 157)) { it }
            if (Logs.isLoggable(1)) {
                Logs.print(StringConcat.concat(byteArrayOf(), 13, StringBuilder(), param))
            }
            // Kotlin's toByteArray defaults to UTF-8, so the Base64 text encodes the UTF-8 bytes
            // of the joined string.
            val bytes = param.toByteArray()

            // 参数以 URL 安全的 Base64 形式拼接到地址中
            val base64 = bytes.toByteString().base64Url()
            if (Logs.isLoggable(1)) {
                Logs.print(StringConcat.compose(byteArrayOf(), 101, StringBuilder(), base64))
            }
            // The first route parameter is built from the Base64 text; the other two come only
            // from decoded constants.
            RouteNavigator.open(fragment.context, RouteNavigator.RouteParams(
                    StringConcat.concat(byteArrayOf(), 164, StringBuilder(), base64),
                    StringDecryptor.decrypt(byteArrayOf(), 255),
                    StringCipher.decrypt(byteArrayOf(), 70)
            ))
        }

    }
}
