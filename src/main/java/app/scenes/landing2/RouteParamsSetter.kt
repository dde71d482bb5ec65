/*
 * A reusable Postcard callback that puts one integer extra, the value 2, under a decoded key.
 */
package app.scenes.landing2

import com.alibaba.android.arouter.facade.Postcard
import app.util.codec.StringDecoder as ObfuscationKeys

object RouteParamsSetter : (Postcard)->Unit{
    override fun invoke(postcard: Postcard) {
        postcard.withInt(ObfuscationKeys.decode(byteArrayOf(), 38), 2)
    }

}
