/*
 * Opens RouteNavigator routes for a crash report and for app info. Each first argument is built
 * from decoded strings, the version code from the AssetSource config, the app_name resource and
 * the channel from AppProxy.
 */
package app.crash.report

import app.analytics.throttle.AppProxy
import app.browser.webview.RouteNavigator
import cn.wpandroideb.lictsalloy.vs.R.string as StringIds
import app.shared.kit.android.res.text.ext.getString
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

/**
 * Looks up a decoded key in the shared config. A value that does not parse as an integer, such as
 * "abc", gives 1.
 */
fun getVersionCode(): Int {
    return AssetSource.factory.value.getString(StringDecoder.decode(byteArrayOf(), 89)).toIntOrNull() ?: 1
}

/**
 * Shares its layout with sendAppInfo: the two functions differ only in their decoded pieces, and
 * both pass null as the first argument to open.
 */
fun sendCrashReport() {
    RouteNavigator.open(null, RouteNavigator.RouteParams(
        StringDecoder.decode(byteArrayOf(), 79) + getVersionCode() + StringDecoder.decode(byteArrayOf(), 50) + StringIds.app_name.getString() + Base64KeyDecoder.decrypt2(byteArrayOf(), 165) + AppProxy.getChannel(),
        Base64KeyDecoder.decrypt2(byteArrayOf(), 132),
        StringDecoder.decode(byteArrayOf(), 113)
    ))
}

fun sendAppInfo() {
    RouteNavigator.open(null, RouteNavigator.RouteParams(
        Base64KeyDecoder.decrypt2(byteArrayOf(), 67) + getVersionCode() + StringDecoder.decode(byteArrayOf(), 198) + StringIds.app_name.getString() + Base64KeyDecoder.decrypt2(byteArrayOf(), 206) + AppProxy.getChannel(),
        StringDecoder.decode(byteArrayOf(), 93),
        Base64KeyDecoder.decrypt2(byteArrayOf(), 46)
    ))
}
