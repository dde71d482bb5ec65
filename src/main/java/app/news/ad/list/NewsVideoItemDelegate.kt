/*
 * Turns FeedItem entries into video rows. onCreateViewHolder inflates the video layout without
 * attaching it to the parent, and each VideoViewHolder fills the title, link and icon from the
 * item on every bind. After filling them, the holder hands one shared ItemViews bundle (channelId,
 * root view and the three bound views) to the item's viewSet callback.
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
import app.ui.display.NewsLayouts
import app.ui.display.binding.NewsVideoBinding

class NewsVideoItemDelegate(val channelId: String) : BindingRecyclerAdapter<FeedItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return VideoViewHolder(inflater.inflate(
            NewsLayouts.news_item_news_video, group, false,
        ))
    }

    inner class VideoViewHolder(itemView: View) : BindingViewHolder(itemView) {

        /**
         * Built lazily on first access, so binding is read only once the holder exists; every
         * later bind reuses this same instance.
         */
        val lazyViews by lazy {
            ItemViews(
                channelId,
                itemView.rootView,
                arrayListOf<View>(
                    (binding as NewsVideoBinding).title,
                    (binding as NewsVideoBinding).icon,
                    (binding as NewsVideoBinding).link,
                ),
                ArrayList(),
            )
        }

        override fun bindData(data: FeedItem) {

            val item = data as FeedItem
            (binding as NewsVideoBinding).title.text = item.iconUrl
            (binding as NewsVideoBinding).link.text = item.link
            // The icon URL is the first tag, so tags ["a", "b"] load "a"; null or empty tags leave
            // url at its initial value.
            val tags = item.tags
            var url = ""
            if (tags != null && tags.isNotEmpty()) {
                url = tags[0]
            }
            TransitionHolder.getInstance().transitionWithDefaults((binding as NewsVideoBinding).icon, url)
            // Skipped when the item has no viewSet callback.
            item.viewSet?.accept(lazyViews)
        }
    }
}
