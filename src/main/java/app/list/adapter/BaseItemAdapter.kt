package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** MultiType [ItemViewBinder] for item views that take any item and any holder. */
abstract class BaseItemAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    /** The adapter position of [holder] (MultiType's earlier `ItemViewBinder.getPosition`). */
    protected fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition
}
