/*
 * Reacts to each ad-loading state update for the open-ad dialog by logging the entry, passing it
 * to the dialog's callback, then adjusting the dialog by the state's ordinal. If the host activity
 * is finishing or destroyed, the dialog is dismissed and the callback is not told. State 3 reveals
 * the ad and arms the close button with DismissClickListener, and states 6 and 7 close the dialog.
 */
package ad.dialog.open

import android.view.View
import app.ads.cache.holder.AdEntry
import app.core.log.Logs
import app.screen.model.ValueConsumer
import app.ui.base.BaseActivity
import app.util.codec.StringDecoder as Base64KeyDecoder
import ad.source.request.AdRequest
import app.util.codec.StringDecoder
import app.ui.base.setLoadingVisible

class StateConsumer<T>(val dialog: OpenAdDialog) : ValueConsumer<T> {
    override fun accept(value: T) {
        (value as AdEntry<AdRequest>).run {
            val tag = StringDecoder.decode(byteArrayOf(), 76)
            // The message prefix is decoded in place: each byte is xor-ed with its predecessor, the first one with a fixed key.
            val prefix = byteArrayOf()
            for (index in prefix.size - 1 downTo 1) {
                prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
            }
            if (prefix.isNotEmpty()) prefix[0] = (63 xor prefix[0].toInt()).toByte()
            Logs.e(
                tag,
                String(prefix, Charsets.UTF_8) + Base64KeyDecoder.decrypt2(byteArrayOf(), 85) + this
            )
            val activity = dialog.activity
            // A null activity fails both checks and falls through to the else branch.
            if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                dialog.dismissAllowingStateLoss()
            } else {
                dialog.callback?.accept(this)
                status.also { status ->
                    when (status.ordinal) {
                        4 -> {
                            (activity as? BaseActivity)?.setLoadingVisible(false)
                        }
                        3 -> {
                            dialog.binding.loadingView.visibility = View.GONE
                            dialog.params.adShown = true
                            dialog.binding.closeView.setOnClickListener(DismissClickListener(dialog))
                        }
                        6, 7 -> {
                            // The callback is cleared before dismissing, so no later update
                            // reaches it.
                            dialog.callback = null
                            dialog.dismissAllowingStateLoss()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
