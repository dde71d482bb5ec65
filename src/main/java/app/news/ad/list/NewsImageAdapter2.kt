/*
 * Binds feed items to a news row with a title, a subtitle and a strip of three images.
 * onCreateViewHolder inflates the row layout and wraps it in ImageViewHolder. Its bindData fills
 * the two texts from the item, shows or hides the image strip based on the item's tags, and hands
 * a lazily built ItemViews to the item's consumer.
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
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsImageBinding

/**
 * sectionId is passed into every ItemViews that this adapter's holders build.
 */
class NewsImageAdapter2(
    val sectionId: String
) : BindingRecyclerAdapter<FeedItem>() {

    inner class ImageViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // Built on first use: the views handed to the item's view consumer
        val dataLazy: Lazy<Any> = lazy {

            // Built once per holder, so rebinding a recycled row hands the consumer the same
            // instance: title, subtitle and image strip, plus an empty second list.
            ItemViews(
                sectionId, itemView.rootView,
                (binding as NewsImageBinding).run {
                    arrayListOf<View>(titleText, subtitleText, imagesLayout)
                },
                ArrayList(),
            )
        }

        override fun bindData(data: FeedItem) {
            val item = data as FeedItem

            (binding as NewsImageBinding).titleText.text  =  item.iconUrl
            (binding as NewsImageBinding).subtitleText.text  =  item.link
            val tags = item.tags
            // Null or empty tags hide the whole strip; otherwise tags 0, 1 and 2 go to the left,
            // middle and right images in that order.
            if (tags.isNullOrEmpty()) {
                (binding as NewsImageBinding).imagesLayout.visibility = View.GONE
            } else {
                (binding as NewsImageBinding).imagesLayout.visibility = View.VISIBLE
                TransitionHolder.instance.transitionWithDefaults(
                    (binding as NewsImageBinding).imageLeft,
                    tags[0]
                )
                TransitionHolder.instance.transitionWithDefaults(
                    (binding as NewsImageBinding).imageMiddle,
                    tags[1]
                )
                TransitionHolder.instance.transitionWithDefaults((binding as NewsImageBinding).imageRight, tags[2])
            }
            // Runs on every bind, but only when viewSet is non-null.
            item.viewSet?.accept(dataLazy.value as ItemViews)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return ImageViewHolder(inflater.inflate(NewsLayouts.news_item_news_image3, parent, false))
    }
}
