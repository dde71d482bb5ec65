package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

/** A MultiType list whose row taps go to [onItemClickListener] with the adapter, the row's view and position. */
open class ItemAdapter : MultiTypeAdapter() {

    /** The rows' items. */
    val data: List<Any> get() = items

    var onItemClickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(this, it, holder.adapterPosition) }
    }
}

/** Told of a tap on a row of an [ItemAdapter]. */
interface ItemClickListener {
    fun onItemClick(adapter: ItemAdapter, view: View, position: Int)
}
