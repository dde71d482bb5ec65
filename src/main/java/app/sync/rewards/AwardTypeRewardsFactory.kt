/*
 * Builds a new weighted pool of game award types on every call. Red packets get weight 20, and
 * gift bags and gold get 40 each, for a total of 100.
 */
package app.sync.rewards

import app.analytics.throttle.WeightedPool
import com.mc.cpyr.lib_common.dialog.GameAwardType

object AwardTypeRewardsFactory {
    operator fun invoke(): WeightedPool<GameAwardType> {
        return WeightedPool<GameAwardType>().apply {
            add(WeightedPool.Entry<GameAwardType>(GameAwardType.REDPACKET), weight = 20)
            add(WeightedPool.Entry<GameAwardType>(GameAwardType.GIFTBAG), weight = 40)
            add(WeightedPool.Entry<GameAwardType>(GameAwardType.GOLD), weight = 40)
        }
    }
}
