/*
 * Hosts ads in a RecyclerView list. Each row is a bare FrameLayout wrapped by ViewHostFactory.
 * Binding either shows the ad already kept on the CacheEntry or requests a new one. Request
 * results go to consumer, tied to the fetchConfig lifecycle owner.
 */
package app.news.ad.list

import androidx.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdLoader
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.ui.overlay.holder.ViewHostFactory
import app.news.feature.feed.R
import app.news.cache.model.CacheEntry
import app.list.adapter.BaseItemAdapter

class NewsContainerAdapter(
    @JvmField val fetchConfig: LifecycleOwner,
    @JvmField val consumer: ValueConsumer<AdEntry<AdRequest>?>,

) : BaseItemAdapter() {
    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        @JvmField val layout = view as FrameLayout

        /**
         * Built once per holder, so a recycled row reuses the same host for whichever entry it
         * binds next.
         */
        @JvmField val contentHolder = ViewHostFactory.wrap(layout)

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val layout = FrameLayout(group.context).apply {
            id = R.id.news_container_layout

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )


        }
        return ContainerViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException if the adapter is given any other holder or item
        // type.
        val itemHolder = holder as ContainerViewHolder
        val adEntry=item as CacheEntry
        // Reuse the ad already attached to the entry, otherwise request a new one
         item.extra?.apply {
            // adEntry.value must be non-null here or !! throws; it is the same value passed as
            // factory when requesting.
            show(itemHolder.contentHolder, adEntry.value!!)
        } ?: run{
             // Saving the returned handle in extra makes the next bind of this entry take the show
             // branch instead of requesting again.
             adEntry.extra= AdLoader.getManager().requestAdWithDefaults(placementId = adEntry.key,
                 host = itemHolder.contentHolder, factory = adEntry.value,
                 owner = fetchConfig, result = consumer )
        }




    }
}
