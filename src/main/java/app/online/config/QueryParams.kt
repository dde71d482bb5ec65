/*
 * Builds a one-entry query map: the key comes from StringDecoder and the value is the given
 * package name. Loading the object first runs its init block of decoder calls. The @JvmStatic
 * annotation lets Java callers call toQueryMap without going through INSTANCE.
 */
package app.online.config

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

object QueryParams {

    // 类加载时解码的字符串，结果未被使用
    init {
        Base64KeyDecoder.decrypt2(byteArrayOf(), 96)
        Base64KeyDecoder.decrypt2(byteArrayOf(), 104)
        StringDecoder.decode(byteArrayOf(), 227)
        StringDecoder.decode(byteArrayOf(), 120)
        StringDecoder.decode(byteArrayOf(), 109)
        Base64KeyDecoder.decrypt2(byteArrayOf(), 19)
        StringDecoder.decode(byteArrayOf(), 234)
    }

    /**
     * 构造查询参数 Map
     *
     * @param packageName 写入 Map 的值
     * @return 参数 Map
     */
    @JvmStatic
    fun toQueryMap(packageName: String): Map<String, String> = mapOf(
       StringDecoder.decode(byteArrayOf(), 223) to packageName
    )
}
