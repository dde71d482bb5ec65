/*
 * Binds FeedItem rows to an inflated news_item_news_image layout. Each holder puts the item's
 * iconUrl and link into the title and message views and loads the first tag as the image URL. It
 * then passes a lazily built ItemViews to the item's viewSet callback.
 */
package app.news.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.feed.item.FeedItem
import app.feed.item.ItemViews
import app.image.loader.transition.TransitionHolder
import app.news.feature.feed.R
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsItemBindingBase

class NewsImageAdapter(@JvmField val channelName: String) : BindingRecyclerAdapter<FeedItem>() {

    inner class ImageViewHolder(itemView: View) : BindingViewHolder(itemView) {

        /**
         * Built on first bind and then kept for the holder's life, so later binds pass the same
         * ItemViews holding channelName, itemView.rootView and the three bound views.
         */
        @JvmField
        val lazyData: Lazy<ItemViews> = lazy { ItemViews(channelName,itemView.rootView, arrayListOf((binding as NewsItemBindingBase).titleView,
            (binding as NewsItemBindingBase).messageView,
            (binding as NewsItemBindingBase).iconView),
            arrayListOf()
        ) }

        override fun bindData(item: FeedItem) {
            item as FeedItem
            (binding as NewsItemBindingBase).titleView.text = item.iconUrl
            (binding as NewsItemBindingBase).messageView.text = item.link
            // Null or empty tags give an empty URL.
            val url = item.tags?.takeIf { it.isNotEmpty() }?.let { it[0] } ?: ""
            TransitionHolder.factory().transitionWithDefaults(iconView = (binding as NewsItemBindingBase).iconView, url)
            item.viewSet?.accept(lazyData.value)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view=inflater.inflate(R.layout.news_item_news_image, group,false)
        return ImageViewHolder(view)
    }


}
