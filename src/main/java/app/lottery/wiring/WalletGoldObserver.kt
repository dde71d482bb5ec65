/*
 * Sets the wallet view's gold on each repeat animation event, parsing the event tag as a float and
 * using 0 when the tag or its parsed value is null.
 */
package app.lottery.wiring

import androidx.lifecycle.Observer
import app.animation.effect.AnimationEvent
import app.module.game.lottery.databinding.ActiveStatus
import app.util.text.number.parseFloat

class WalletGoldObserver<T>(
        private val owner: LotteryWalletHolder) : Observer<T> {

    override fun onChanged(value: T) {
        val event = value as AnimationEvent
        if (event.isRepeat()) {
            (owner.fragment.binding as ActiveStatus).walletView
                    .setUserGold(event.tag?.parseFloat() ?: 0f)
        }
    }
}
