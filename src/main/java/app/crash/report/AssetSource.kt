/*
 * Reads XML config from an app asset, with the root tag and asset name both produced by
 * StringDecoder. The companion object keeps a single lazily built instance.
 */
package app.crash.report

import app.config.xml.XmlConfigLoader
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import java.io.InputStream

class AssetSource : XmlConfigLoader() {

    override val rootTag: String get() = StringDecoder.decode(byteArrayOf(), 169)

    override fun openStream(): InputStream {
        return context.assets.open(Base64KeyDecoder.decrypt2(byteArrayOf(), 237))
    }

    companion object {
        /**
         * On first access the factory touches entries, so that property's work runs before the
         * instance is returned.
         */
        @JvmField
        val factory = lazy { AssetSource().also { it.entries } }

        init {
            // Decoded once when the class loads; the result is not kept.
            Base64KeyDecoder.decrypt2(byteArrayOf(), 220)
        }
    }
}
