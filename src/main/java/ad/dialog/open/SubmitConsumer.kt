/*
 * Gives a submitted AdRequest a new native view holder, then loads the dialog's ad unit and
 * format.
 */
package ad.dialog.open

import ad.source.request.AdRequest
import ad.render.holder.FullNativeAdViewHolder
import app.screen.model.ValueConsumer

class SubmitConsumer<T>(val dialog: OpenAdDialog) : ValueConsumer<T> {
    override fun accept(value: T) {
        (value as AdRequest).run {
            viewHolder = FullNativeAdViewHolder()
            val adUnitId = dialog.params.adUnitId
            val format = dialog.params.format
            // The holder is already assigned when a null or empty id or format skips the load.
            if (adUnitId.isNullOrEmpty() || format.isNullOrEmpty()) return
            load(adUnitId, format)
        }
    }
}
