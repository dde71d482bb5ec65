/*
 * Renders a plain news row. The delegate inflates the news layout into a NewsViewHolder, whose
 * bindData copies iconUrl, name and link into three text views as given, with no visibility or
 * empty-value handling. The item's viewSet callback, if set, then gets an ItemViews built once per
 * holder.
 */
package app.news.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.feed.item.FeedItem
import app.feed.item.ItemViews
import app.ui.display.NewsLayouts
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsBinding

class NewsDelegate(
    private val tag: String,
)
    : BindingRecyclerAdapter<FeedItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(NewsLayouts.news_item_news, parent, false)
        return NewsViewHolder(view)
    }

    inner class NewsViewHolder(
        view: View
    ): BindingViewHolder(view){
        // Views handed to the item's callback, built on first use
        private val lazyBinding by lazy {
            val children = arrayListOf<View>(
                (binding as NewsBinding).iconText,
                (binding as NewsBinding).nameText,
                (binding as NewsBinding).linkText
            )

            // Unlike the ad row, this holder passes an empty texts list.
            val texts = arrayListOf<View>()

            ItemViews(tag, view.rootView, children, texts)
        }

        override fun bindData(item: FeedItem) {
            val newsItem = item
            (binding as NewsBinding).iconText.text = newsItem.iconUrl
            (binding as NewsBinding).nameText.text = newsItem.name
            (binding as NewsBinding).linkText.text = newsItem.link
            // This is called after the three texts are set, so the callback sees this item's
            // values, and it reuses the same ItemViews on every bind of this holder.
            newsItem.viewSet?.accept(lazyBinding)
        }
    }
}
