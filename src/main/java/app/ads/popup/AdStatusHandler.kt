/*
 * Reacts to ad status updates: ordinals 6 and 7 resume the waiting continuation with true, and
 * ordinal 3 hides the owner's bound view; a null value or any other ordinal does nothing.
 */
package app.ads.popup

import android.view.View
import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusHandler<T>(val owner: StatusOwner, val callback: Continuation<Boolean>) : ValueConsumer<Any> {

    override fun accept(value: Any) {
        val status = value as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                6, 7 -> {
                    callback.resume(true)
                }

                3 -> {
                    owner.outer.binding.view.visibility = View.GONE
                }
            }
        }
    }
}
