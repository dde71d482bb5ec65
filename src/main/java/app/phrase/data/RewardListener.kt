package app.phrase.data

import com.mc.cpyr.lib_common.dialog.GameAwardType

/** Told of an answer's award ([onReward], which the award holder calls [onAward]) and of its dialog's close ([finish]). */
interface RewardListener {
    fun onReward(rewardCoins: Float, totalCoins: Int, awardType: GameAwardType)

    fun finish(totalTime: Float)

    fun onAward(rewardCoins: Float, totalCoins: Long, awardType: GameAwardType) = onReward(rewardCoins, totalCoins.toInt(), awardType)
}
