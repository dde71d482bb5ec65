package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** MultiType [ItemViewBinder] for item views that take any item and any holder. */
abstract class BaseItemAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()
