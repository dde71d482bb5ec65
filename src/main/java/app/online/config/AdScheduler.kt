/*
 * Declares no members; first access to the object runs its init block, which calls both decoder
 * functions once.
 */
package app.online.config

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

internal object AdScheduler {
    // 类加载时解码的字符串，结果未被使用
    init {
        Base64KeyDecoder.decrypt2(byteArrayOf(), 47)
        StringDecoder.decode(byteArrayOf(13, 60), 127)
    }
}
