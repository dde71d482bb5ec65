/*
 * Keeps an optional AppInfo slot and a lazily built AppInfoImpl per holder, plus one lazy
 * companion holder; loading the companion makes one decoder call.
 */
package app.info.holder

import app.core.sdk.api.AppInfo
import app.info.holder.impl.AppInfoImpl
import app.util.codec.StringDecoder as Base64KeyDecoder

internal class AppInfoHolder {

    @JvmField
    var baseComponent: AppInfo? = null

    @JvmField
    val appInfoImplFactory = lazy {
        AppInfoImpl()
    }

    companion object {

        @JvmField
        val appInfoFactory = lazy {
            AppInfoHolder()
        }

        init {
            Base64KeyDecoder.decode(byteArrayOf(), 150)
        }

    }

}
