/*
 * Builds a new RewardTables on each call; AwardViewModel.state uses it as its lazy initializer.
 */
package game.award.viewmodel

import app.sync.rewards.RewardTables

object ViewStateFactory : () -> RewardTables {
    override fun invoke(): RewardTables {
        return RewardTables()
    }
}
