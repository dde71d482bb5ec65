package app.sync.rewards

import app.obfuscated.LazyFactory as LazyDelegates

class RewardTables {
    val stringRewards by LazyDelegates.create { StringRewardsFactory() }
    val awardRewards by LazyDelegates.create { AwardTypeRewardsFactory() }
}
