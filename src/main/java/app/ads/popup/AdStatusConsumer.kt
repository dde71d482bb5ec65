package app.ads.popup

import android.view.View
import app.databinding.AdViewBinding
import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Observes ad status changes: hides the ad container view for one status and
 * resumes the continuation with `true` for two others.
 *
 * @param holder The holder whose owner provides the binding with the ad container view.
 * @param continuation Coroutine continuation resumed with `true`.
 */
internal class AdStatusConsumer<T>(
    val holder: AdViewHolderRef,
    val continuation: Continuation<Boolean>,
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        // Statuses are matched by their ordinal.
        when ((value as AdStatus?)?.ordinal) {
            6, 7 -> {
                continuation.resume(true)
            }
            3 -> {
                val view = holder.parent().binding() as AdViewBinding
                view.adView.visibility = View.GONE
            }
            else -> {}
        }
    }
}
