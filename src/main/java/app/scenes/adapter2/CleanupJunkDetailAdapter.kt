/*
 * Shows a list of SceneCacheKey entries as cleanup junk detail rows, each with the scene's icon,
 * title, an optional subtitle and its size formatted as text. The adapter inflates one child
 * layout per row, and each view holder binds a single item into the JunkDetailBinding generated
 * for that layout. A tap on a row's action button goes back through the adapter's optional item
 * click listener, together with the row position and the item now at that position.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.FileUtils
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.main.scenes.databinding.JunkDetailBinding
import app.cache.model.SceneCacheKey
import app.network.throttle.ViewClicks

class CleanupJunkDetailAdapter : BindingRecyclerAdapter<SceneCacheKey>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        JunkDetailViewHolder(inflater.inflate(LayoutIds.cleanup_item_junk_detail_child, group, false))

    inner class JunkDetailViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {

        init {
            // The listener is attached once, when the holder is created, not on each bind. The
            // same holder then handles clicks for whatever item it shows after recycling. Only the
            // action button reacts, not the whole row.
            ViewClicks.setOnDebouncedClickListener((binding as JunkDetailBinding).actionButton, this)
        }

        override fun bindData(dat: SceneCacheKey) {
            val item = dat as SceneCacheKey
            with(binding as JunkDetailBinding) {
                bindItem(item)
                appIcon.setImageDrawable(item.scene.icon)
                title.text = item.scene.title
                // The subtitle is only shown when the scene has a non-empty hint
                (item.scene.pair?.value ?: "").let {
                    if (it.isNotEmpty()) {
                        subtitle.visibility = View.VISIBLE
                        subtitle.text = it
                    } else subtitle.visibility = View.GONE
                }
                // The raw size is turned into display text by FileUtils rather than shown as a
                // number.
                summary.text = FileUtils.toDisplayText(item.scene.size)
            }
        }

        override fun onClick(v: View) {
            // The item is looked up by layoutPosition at click time, so the listener gets the
            // row's current item. When no listener is set, the click does nothing.
            this@CleanupJunkDetailAdapter.onItemClickListener?.onItemClick(
                v,
                layoutPosition,
                this@CleanupJunkDetailAdapter.adapter.items[layoutPosition] as SceneCacheKey
            )
        }
    }

}
