/*
 * Inflates and fills the feed's video row: a VideoHolder keeps the row's views and a
 * TextAutoSizer. onBindViewHolder writes a FeedItem2's summary, title, author and first child
 * image into them and stores the item as boundItem, which the holder's click handler passes to the
 * listener.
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
import app.text.autosize.TextAutoSizer

class VideoFeedAdapter(val listener: ItemClickListener): BaseItemAdapter() {

    inner class VideoHolder(view: View): BaseHolder(view) {
        val titleView = view.findViewById<TextView>(IdRes.title)
        val fromView = view.findViewById<TextView>(IdRes.from)
        val dateView = view.findViewById<TextView>(IdRes.date)
        val imageView = view.findViewById<ImageView>(IdRes.image1)
        /**
         * One per holder, reused across binds, and attached to the row only on binds where the
         * item has children.
         */
        val actionHandler = TextAutoSizer()

        init {
            // Registered once; it reads boundItem at click time, so recycled rows report their
            // current item and rows not yet bound ignore clicks.
            view.setOnClickListener {
                (boundItem as? FeedItem2)?.let {
                    listener.onItemClick(it, view)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutRes.nf__item_new_feed_video, parent, false)
        return  VideoHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as VideoHolder
        val feed = item as FeedItem2
        // skip holders that are no longer bound to a position
        getPosition(vh).takeIf { it != -1 } ?: return

        // Reached only for holders with a position; on the early return the row keeps its earlier
        // text and boundItem.
        feed.bind(vh.itemView)
        vh.boundItem = feed
        // The labels do not follow their view names: the title view shows summary, the from view
        // shows title, and the date view shows author.
        vh.titleView.text = feed.summary
        vh.fromView.text = feed.title
        vh.dateView.text = feed.author

        val shotList = feed.children
        vh.imageView.isVisible = true
        if (shotList.isNotEmpty()) {
            // Only the first child feeds the image, and the auto-sizer is attached only on this
            // path.
            shotList[0].bindView(vh.imageView)
            vh.actionHandler.attachTo(vh.itemView)
        }
    }
}
