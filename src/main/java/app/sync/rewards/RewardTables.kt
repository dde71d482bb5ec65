package app.sync.rewards

import lib.util.lazy.delegate.LazyDelegates

class RewardTables {
    val stringRewards by LazyDelegates.create { StringRewardsFactory() }
    val awardRewards by LazyDelegates.create { AwardTypeRewardsFactory() }
}
