/*
 * Shows each TypeKey row of a list with an icon, title and description chosen by the item's type,
 * and passes debounced button clicks on to the adapter's item click listener. onCreateViewHolder
 * inflates cleanup_item_point into an ItemHolder. bindData then fills the ListItem binding for the
 * row's item. The holder's init block wires the row button once, when the holder is created, not
 * on every bind.
 */
package app.cleanup.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.cache.model.TypeKey
import app.network.throttle.ViewClicks
import app.core.feature.cleanup.R
import app.module.cleanup.resources.databinding.ListItem
import app.util.codec.StringDecoder.decrypt2
import app.util.codec.StringDecoder
import app.list.adapter.getItems

internal class CleanupItemDelegate : BindingRecyclerAdapter<TypeKey>() {
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
		val view = inflater.inflate(R.layout.cleanup_item_point, parent, false)
		return ItemHolder(view)
	}

	inner class ItemHolder(view: View)  : BindingRecyclerAdapter<TypeKey>.BindingViewHolder(view) {
		override fun bindData(item0: TypeKey) {
			val item: TypeKey = item0 as TypeKey
			// Icon and texts depend on the point type
			when (item.type) {
				// The type keys and the texts are produced at runtime by StringDecoder. The when
				// has no else branch, so a type that matches none of the keys sets nothing, and a
				// reused holder keeps the icon and texts of the row it showed before.
				StringDecoder.decode(byteArrayOf(), 206) -> {
					(mBinding as ListItem).icon.setImageResource(R.drawable.cleanup_icon_point_win)
					(mBinding as ListItem).title.text = StringDecoder.decode(byteArrayOf(), 243)
					(mBinding as ListItem).desc.text = StringDecoder.decode(byteArrayOf(), 1)
				}
				StringDecoder.decode(byteArrayOf(), 151) -> {
					(mBinding as ListItem).icon.setImageResource(R.drawable.cleanup_icon_point_notify)
					(mBinding as ListItem).title.text = decrypt2(byteArrayOf(), 111)
					(mBinding as ListItem).desc.text = StringDecoder.decode(byteArrayOf(), 128)
				}
				// This branch reuses the same icon as the first branch but sets its own title and
				// description.
				StringDecoder.decode(byteArrayOf(), 96) -> {
					(mBinding as ListItem).icon.setImageResource(R.drawable.cleanup_icon_point_win)
					(mBinding as ListItem).title.text = decrypt2(byteArrayOf(), 159)
					(mBinding as ListItem).desc.text = decrypt2(byteArrayOf(), 209)
				}
				decrypt2(byteArrayOf(), 241) -> {
					(mBinding as ListItem).icon.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
					(mBinding as ListItem).title.text = decrypt2(byteArrayOf(), 198)
					(mBinding as ListItem).desc.text = decrypt2(byteArrayOf(), 224)
				}
				StringDecoder.decode(byteArrayOf(), 152) -> {
					(mBinding as ListItem).icon.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
					(mBinding as ListItem).title.text = StringDecoder.decode(byteArrayOf(), 52)
					(mBinding as ListItem).desc.text = StringDecoder.decode(byteArrayOf(), 84)
				}
			}
		}

		init {
			// The listener is read on each click, not when the holder is created, so a listener
			// set later still receives clicks; while it is null, clicks do nothing.
			ViewClicks.setOnDebouncedClickFunction((binding as ListItem).button) { v: View ->
				val itemClickListener = this@CleanupItemDelegate.onItemClickListener
				if (itemClickListener != null) {
					val adapterPosition = layoutPosition
					// The item passed to the listener is looked up by layout position in the
					// adapter's current item list.
					val value = this@CleanupItemDelegate.adapter.getItems()[adapterPosition] as TypeKey
					itemClickListener.onItemClick(v, adapterPosition, value)
				}
			}
		}
	}
}
