/*
 * Updates the bound MySelfGoldView's gold text with an AnimationEvent's tag, only for events whose
 * isRepeat() is true.
 */
package reward.progress.ui

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import app.animation.effect.AnimationEvent

class GoldChangedObserver<T>(val binder: GoldObserverBinder) : Observer<AnimationEvent> {

    @SuppressLint("SetTextI18n")
    override fun onChanged(value: AnimationEvent) {
        if (value.isRepeat()) {
            binder.view.myselfGold.text = "${value.tag}"
        }
    }

}
