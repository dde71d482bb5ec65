/*
 * Handles ad-status updates for the host fragment. It logs each entry and passes the entry's
 * status to bottomStatusConsumer. On a successful display, it sets the host container's background
 * to the OpenColorWhite color.
 */
package app.flow.popup

import app.ads.cache.holder.AdEntry
import app.core.log.Logs
import app.screen.model.ValueConsumer
import app.ui.R
import app.util.codec.StringDecoder as StringBuider
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ViewStateBinder(private val host: UnlockRedPackFragment) : ValueConsumer<Any> {

    override fun accept(status: Any) {
        // A value that is not an AdEntry throws ClassCastException here.
        status as AdEntry<*>
        Logs.config().log(StringBuider.decode(byteArrayOf(), 129) + status)
        host.bottomStatusConsumer.accept(status.status)
        when (status.status) {
            AdStatus.DISPLAY_SUCCESS -> {
                host.binding().container.setBackgroundResource(R.color.OpenColorWhite)
            }
            else -> {}
        }
    }

}
