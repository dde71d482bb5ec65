/*
 * Binds AdKey rows of a multitype list to a holder that wraps a FrameLayout, and loads an ad into
 * it on the first bind. The presenter returned by the load is cached on the AdKey. Rebinding a
 * recycled row therefore shows that same presenter again instead of making a new request. Load
 * statuses go through a StatusForwarder to statusCallback.
 */
package app.ads.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.ad.loader.impl.AdLoader
import app.ads.R
import app.ads.model.AdKey
import com.drakeet.multitype.ItemViewBinder
import app.screen.model.ValueConsumer
import app.ui.overlay.holder.ViewHostFactory
import androidx.lifecycle.LifecycleOwner
import app.util.codec.StringDecoder as TextDecoder
import ad.render.holder.SimpleNativeView

class NativeAdAdapter(
    val adLoader: LifecycleOwner,
    val statusCallback: ValueConsumer<AdStatus>
) : ItemViewBinder<AdKey, NativeAdAdapter.NativeAdViewHolder>() {
    override fun onBindViewHolder(
        holder: NativeAdViewHolder,
        item: AdKey
    ) {
        var adView = item.adView
        // This is the first bind for this item, so the ad is requested with its slot id, the
        // holder's host and adLoader. A null source falls back to a new SimpleNativeView.
        if (adView == null) {
            adView = AdLoader.getInstance().requestAdWithDefaults(
                item.slotId,
                holder.adView,
                adLoader,
                item.source ?: SimpleNativeView(),
                result = StatusForwarder<AdSource>(
                    this
                )
            )
            // Caching the presenter here sends every later bind of the same item to the else
            // branch.
            item.adView = adView
        } else {
            adView.show(holder.adView, item.source ?: SimpleNativeView())
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NativeAdViewHolder {
        val view = inflater.inflate(R.layout.ad_item_native_ad, parent, false)
        return NativeAdViewHolder(view)
    }

    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = this.itemView.findViewById<FrameLayout>(R.id.item_ad_layout)!!
        val adView = ViewHostFactory.wrap(adContainer)
    }

    companion object {
        init {
            // The decoded value is discarded.
            TextDecoder.decode(byteArrayOf(), 197)
        }
    }
}
