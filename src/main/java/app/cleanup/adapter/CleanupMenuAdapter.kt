/*
 * Renders RoutingTarget entries into cleanup_item_menu rows. flags is used as the shape's
 * background resource, host is used for the title, and path is used for the summary. Rows whose
 * token has a non-zero id get a title made of host, a separator and the formatted size and count,
 * plus an action label on the selected button background, and they are clickable. Other rows show
 * the bare host, different action text and no action background, and they are not clickable.
 * Clicks are debounced and reported to onItemClickListener with the view, the position and the
 * item.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.mvvm.BindingRecyclerAdapter
import app.config.model2.RoutingTarget
import app.module.clean.databinding.AppComponentHolder
import app.network.throttle.setOnDebouncedClickFunction
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as DecodedTextBuilder
import app.util.FileUtils

class CleanupMenuAdapter : BindingRecyclerAdapter<RoutingTarget>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = MenuViewHolder(inflater.inflate(R.layout.cleanup_item_menu, parent, false))

    inner class MenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // The debounced handler is attached once per holder and reads the position at click
            // time. It is skipped when no onItemClickListener is set.
            view.setOnDebouncedClickFunction { clickView ->
                onItemClickListener?.let {
                    val position = layoutPosition
                    it.onItemClick(clickView, position, adapter.items.get(position) as RoutingTarget)
                }
            }
        }

        override fun bindData(data: RoutingTarget) {
            val item = data as RoutingTarget
            (binding as AppComponentHolder).shape.setBackgroundResource(item.flags)
            // A null token, or a token whose id is 0, takes the non-clickable branch.
            val tracker = item.token
            // Only entries with a non-zero token id are clickable and show the formatted size
            if (tracker != null && tracker.id != 0L) {
                (binding as AppComponentHolder).title.text = DecodedTextBuilder.create(
                    byteArrayOf(),
                    210,
                    (binding as AppComponentHolder).title
                )
                    .append(
                        item.host
                    ).append(ObfuscationKeys.decrypt(byteArrayOf(), 68)).append(
                        FileUtils.formatSize(
                            tracker.id
                        )
                    )
                    .append(
                        FileUtils.formatCount(
                            tracker.id
                        )
                    )
                    .toString()
                // Clickability is set in both branches because holders are recycled between
                // entries with and without a size.
                itemView.isClickable = true
                with((binding as AppComponentHolder).action) {
                    text = Base64KeyDecoder.decode(byteArrayOf(), 249)
                    setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                }
            } else {
                (binding as AppComponentHolder).title.text = item.host
                (binding as AppComponentHolder).action.text = ObfuscationKeys.decrypt(byteArrayOf(), 100)
                (binding as AppComponentHolder).action.background = null
                // A non-clickable row does not fire the debounced handler installed in init.
                itemView.isClickable = false
            }
            (binding as AppComponentHolder).summary.text = item.path
        }
    }
}
