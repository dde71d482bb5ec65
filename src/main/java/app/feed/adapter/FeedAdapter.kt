/*
 * Binds feed entries to a list row with text and an image sized from the screen width.
 * onCreateViewHolder inflates the row and builds a FeedHolder, whose init sizes the image and
 * installs one click handler; onBindViewHolder then fills that holder for each item. The holder
 * keeps the last bound item in boundItem, so a click on a recycled row reports the item it
 * currently shows.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.BaseItemAdapter
import app.text.autosize.TextAutoSizer
import app.feed.list.ui.FeedItem2
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.base.ui.kit.core.util.PopupConfigurer
import kotlin.math.roundToInt

class FeedAdapter(val listener: ItemClickListener) : BaseItemAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as FeedHolder
        item as FeedItem2
        // Binding is skipped entirely when getPosition yields -1, so the row keeps whatever it
        // showed before.
        getPosition(holder).takeIf { it != -1 }?.let {
            item.bind(holder.itemView)
            holder.boundItem = item
            // Fields land crosswise: summary in the title view, title in the source view, author
            // in the date view.
            holder.titleView.text = item.summary
            holder.sourceView.text = item.title
            holder.dateView.text = item.author

            val children = item.children
            holder.imageView.apply {
                visibility = View.VISIBLE
                if (children.isNotEmpty()) {
                    // Only the first child reaches the image, and the tracker is attached only
                    // when at least one child exists.
                    children[0].bindView(this)
                    holder.impressionTracker.attachTo(holder.itemView)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return FeedHolder(inflater.inflate(LayoutRes.nf__item_new_feed_1, group, false))
    }

    inner class FeedHolder(itemView: View) : BaseHolder(itemView) {
        val titleView = itemView.findViewById(IdRes.title) as TextView
        val sourceView = itemView.findViewById(IdRes.from) as TextView
        val dateView = itemView.findViewById(IdRes.date) as TextView
        val imageView = itemView.findViewById(IdRes.image1) as ImageView
        val impressionTracker = TextAutoSizer()

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val item = boundItem as? FeedItem2
                    if (item != null) {
                        listener.onItemClick(item, v)
                    }
                }
            })

            // Image takes 133/360 of the screen width, height at 0.56 of that width
            imageView.layoutParams?.apply {
                // Integer math truncates: on a 1080 px wide screen, 1080 * 133 / 360 gives 399 px,
                // and 0.56 * 399 rounds to a height of 223.
                val containWidth = PopupConfigurer.screenWidth() * 133 / 360

                width = containWidth
                height = (0.56f * containWidth).roundToInt()
                // Setting the params back on the view makes it lay out at the new size.
                imageView.layoutParams = this
            }
        }
    }
}
