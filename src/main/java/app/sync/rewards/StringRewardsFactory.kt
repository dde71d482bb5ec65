/*
 * Builds a new weighted pool of five decoded strings on every call, with weights 10, 10, 20, 20
 * and 70, for a total of 130.
 */
package app.sync.rewards

import app.analytics.throttle.WeightedPool
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder

object StringRewardsFactory {
    operator fun invoke(): WeightedPool<String> {
        return WeightedPool<String>().apply {
            add(WeightedPool.Entry<String>(StringDecoder.decode(byteArrayOf(), 125)), weight = 10)
            // StringCipher is only an import alias of StringDecoder, so this entry is decoded the
            // same way as the others.
            add(WeightedPool.Entry<String>(StringCipher.decode(byteArrayOf(), 159)), weight = 10)
            add(WeightedPool.Entry<String>(StringDecoder.decode(byteArrayOf(), 210)), weight = 20)
            add(WeightedPool.Entry<String>(StringDecoder.decode(byteArrayOf(), 19)), weight = 20)
            add(WeightedPool.Entry<String>(StringDecoder.decode(byteArrayOf(), 38)), weight = 70)
        }
    }
}
