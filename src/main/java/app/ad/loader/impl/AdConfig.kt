/*
 * Provides the logger the ad loader writes to, its tag read from the mutable configValue on every
 * access.
 */
package app.ad.loader.impl

import app.image.loader.logging.LogRecord
import app.util.codec.StringDecoder as StringCodec

/**
 * 广告加载模块使用的日志记录器
 */
object AdConfig :LogRecord(){
    var configValue = StringCodec.decrypt(byteArrayOf(), 39)

    override val tag: String get() {
        return configValue
    }

}
