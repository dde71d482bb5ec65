/*
 * Inflates and fills the feed's ad row: an AdHolder keeps the row's views, and onBindViewHolder
 * writes a FeedItem2 into them and stores it as boundItem. The holder's click handler passes that
 * stored item to the listener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.feed.list.ui.FeedItem2
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.list.adapter.BaseItemAdapter

class AdFeedAdapter(val listener: ItemClickListener): BaseItemAdapter() {

    inner class AdHolder(view: View): BaseHolder(view) {
        val titleView = view.findViewById<TextView>(IdRes.title)
        val fromView = view.findViewById<TextView>(IdRes.from)
        val dateView = view.findViewById<TextView>(IdRes.date)
        val imageView = view.findViewById<ImageView>(IdRes.image1)

        init {
            // Set once per holder and reads boundItem at click time, so a recycled row reports its
            // latest item, while clicks before the first bind do nothing because the cast yields
            // null.
            view.setOnClickListener {
                (boundItem as? FeedItem2)?.let {
                    listener.onItemClick(it, view)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutRes.nf__item_new_feed_ad, parent, false)
        return  AdHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as AdHolder
        val feed = item as FeedItem2
        // skip holders that are no longer bound to a position
        getPosition(vh).takeIf { it != -1 } ?: return

        // Reached only when the holder has a position; on the early return the row keeps its
        // earlier text and boundItem.
        feed.bind(vh.itemView)
        vh.boundItem = feed
        vh.titleView.text = feed.summary
        // Unlike the video row, the source and date text come from helper calls rather than from
        // feed's fields.
        vh.fromView.text = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 250)
        vh.dateView.text =  OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 49)

        val shotList = feed.children
        vh.imageView.isVisible = true
        // Only the first child is shown; with no children nothing is bound to the image.
        if (shotList.isNotEmpty()) {
            shotList[0].bindView(vh.imageView)
        }
    }
}
