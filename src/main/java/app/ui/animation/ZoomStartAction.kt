/*
 * Animation-event callback handed to SetAnimator for zooms; invoking it leaves the event LiveData
 * untouched.
 */
package app.ui.animation

import app.animation.effect.AnimationEvent
import app.livedata.GoldLiveData

class ZoomStartAction : Function1<GoldLiveData<AnimationEvent>, Unit> {
    override fun invoke(v: GoldLiveData<AnimationEvent>) {
        // 无操作
    }
}
