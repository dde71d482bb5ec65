/*
 * Renders a feed item as an ad row in a RecyclerView. The delegate inflates the ad layout into a
 * NewsAdViewHolder, and its bindData fills the icon text, logo, title, action label and badge from
 * the FeedItem. After that, the item's viewSet callback, if set, gets an ItemViews built once per
 * holder from the tag, the root view and the bound child views.
 */
package app.news.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.image.loader.transition.TransitionHolder
import app.feed.item.FeedItem
import app.feed.item.ItemViews
import app.ui.display.NewsLayouts
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.FontScaleLayoutBinding
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class NewsAdDelegate(
    private val tag: String,
)
    : BindingRecyclerAdapter<FeedItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(NewsLayouts.news_item_news_ad, parent, false)
        return NewsAdViewHolder(view)
    }

    inner class NewsAdViewHolder(
        view: View,
    ) : BindingViewHolder(view) {
        // Views handed to the item's callback, built on first use
        private val lazyBinding by lazy {
            // These five views make up the children list, and authorText alone makes up the texts
            // list.
            val children = arrayListOf<View>(
                (binding as FontScaleLayoutBinding).iconText,
                (binding as FontScaleLayoutBinding).logoImage,
                (binding as FontScaleLayoutBinding).titleText,
                (binding as FontScaleLayoutBinding).badgeImage,
                (binding as FontScaleLayoutBinding).actionButton
            )
            val texts = arrayListOf<View>(
                (binding as FontScaleLayoutBinding).authorText
            )

            ItemViews(tag, view.rootView, children, texts)
        }

        override fun bindData(item: FeedItem) {
            val newsItem = item
            // A null iconUrl and an empty one both hide iconText; otherwise the URL string itself
            // is shown as the text.
            val iconContains = newsItem.iconUrl?.isNotEmpty() == true
            if (!iconContains) {
                (binding as FontScaleLayoutBinding).iconText.visibility = View.GONE
            } else {
                (binding as FontScaleLayoutBinding).iconText.visibility = View.VISIBLE
                (binding as FontScaleLayoutBinding).iconText.text = newsItem.iconUrl
            }
            // Only the first tag is loaded into the logo; null or empty tags load an empty string
            // instead.
            val cover = if (newsItem.tags?.isNotEmpty() == true) {
                newsItem.tags!![0]
            } else {
                ""
            }
            TransitionHolder.get().load((binding as FontScaleLayoutBinding).logoImage, cover)
            // When color is null, the title falls back to a decoded value.
            val title = newsItem.color ?: TextDecoder.decode(byteArrayOf(), 138)
            (binding as FontScaleLayoutBinding).titleText.text = title
            // enabled picks one of two decoded labels; the two calls differ only in their second
            // argument, 138 or 220.
            val actionText = if (newsItem.enabled) {
                StringDecoder.decode(byteArrayOf(), 138)
            } else {
                StringDecoder.decode(byteArrayOf(), 220)
            }
            (binding as FontScaleLayoutBinding).actionButton.text = actionText
            // A null badge is loaded as an empty string rather than skipped.
            TransitionHolder.get().load((binding as FontScaleLayoutBinding).badgeImage, newsItem.badge ?: "")
            // This runs last, so the callback sees views already filled for this item; lazyBinding
            // is created on the first bind and reused by later binds of the same holder.
            newsItem.viewSet?.accept(lazyBinding)
        }
    }
}
