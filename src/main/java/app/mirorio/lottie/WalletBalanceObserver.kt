/*
 * Watches animation events and, for repeat events only, sets the toolbar wallet balance from the
 * event's tag.
 */
package app.mirorio.lottie

import androidx.lifecycle.Observer
import app.animation.effect.AnimationEvent
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment.WalletOwner

class WalletBalanceObserver<T>(private val owner: WalletOwner) : Observer<T> {
    override fun onChanged(t: T) {
        val flyEvent = t as AnimationEvent
        if (flyEvent.isRepeat()) {
            // A null or non-numeric tag, such as "abc", sets the balance to 0.
            owner.outer.viewBinding.headerToolbar.setWalletBalance(
                // Wallet Balance
                flyEvent.tag?.toFloatOrNull() ?: 0f
            )
        }
    }
}
