/*
 * Binds FeedItem2 entries into a RecyclerView row with three text fields and three image slots.
 * onCreateViewHolder inflates the row and builds a FeedViewHolder, whose init wires row clicks to
 * the listener and sets the image row's height once from the screen width. onBindViewHolder fills
 * the text, shows one image slot per child, and stores the item in boundItem so later clicks
 * report it.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.list.ui.FeedItem2
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.text.autosize.TextAutoSizer
import app.list.adapter.BaseItemAdapter
import app.base.ui.kit.core.util.PopupConfigurer
import common.support.math.ext.MathUtils

class FeedAdapter2(val listener: ItemClickListener) : BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val f = holder as FeedViewHolder
        val itm = item as FeedItem2
        // The row is filled only when getPosition gives a real position for this holder.
        if (getPosition(f) != -1) {
            itm.bind(f.itemView)
            // The click handler reads this field, so clicks report the item shown now, not one
            // from an earlier bind of this reused holder.
            f.boundItem = itm
            f.titleView.text = itm.summary
            f.fromView.text = itm.title
            f.dateView.text = itm.author

            val context = itm.children
            // Slots without a matching child are hidden but keep their space
            f.imageViews.forEachIndexed { index, it ->
                if (index > context.lastIndex) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    // Each child binds into the slot at its own index, so two children fill image1
                    // and image2 and leave image3 invisible.
                    context[index].bindView(it)
                }
            }

            f.tracker.attachTo(f.itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(LayoutRes.nf__item_new_feed_3, parent, false)
        return FeedViewHolder(inflate)
    }

    inner class FeedViewHolder(view: View) : BaseHolder(view) {

        val titleView: TextView = view.findViewById(IdRes.title)
        val fromView: TextView = view.findViewById(IdRes.from)
        val dateView: TextView = view.findViewById(IdRes.date)

        val imageViews: Array<ImageView> = arrayOf(
            view.findViewById(IdRes.image1),
            view.findViewById(IdRes.image2),
            view.findViewById(IdRes.image3)
        )

        val tracker: TextAutoSizer

        init {
            tracker = TextAutoSizer()
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    val it = boundItem
                    // Until the first bind, boundItem is not a FeedItem2, so such clicks are
                    // ignored.
                    if (it is FeedItem2) {
                        listener.onItemClick(it, clickedView)
                    }
                }
            })

            // Size the image row so three images fit side by side at a fixed aspect ratio
            val layout = imageViews[0].parent as ViewGroup
            val params = layout.layoutParams
            // Without layout params the row keeps the height set in its layout file.
            if (params != null) {
                val metrics = PopupConfigurer.screenWidth()
                val density = view.context.resources.displayMetrics.density
                // Removes 12dp on each side and two 4dp gaps; at 1080 px and density 3 this gives
                // 1080 - 72 - 24 = 984.
                val frameWidth = metrics - (12 * density * 2).toInt() - density * 4 * 2
                // With 984, each image is 328 wide and the row about 234 px tall.
                val size = MathUtils.roundToInt(MathUtils.roundToInt(frameWidth / 3f) / 1.4f)
                params.height = size
                layout.layoutParams = params
            }
        }
    }

}
