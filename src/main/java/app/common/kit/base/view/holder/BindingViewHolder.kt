package app.common.kit.base.view.holder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder over a data [binding]; [bind] (or [bindItem]) shows an item in it. */
abstract class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: Any, position: Int) = bindItem(item, position)

    open fun bindItem(item: Any, position: Int) {
    }
}

/** [BindingViewHolder] for holders that read their binding as a plain [ViewDataBinding]. */
abstract class BaseViewHolder(binding: ViewDataBinding) : BindingViewHolder<ViewDataBinding>(binding)
