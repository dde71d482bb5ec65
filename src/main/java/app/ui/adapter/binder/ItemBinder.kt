/*
 * onCreateViewHolder inflates layoutId through DataBindingUtil and passes the binding's root view
 * to the subclass's onCreateHolder; onBindViewHolder then hands each item to that holder's
 * bindData, so a subclass supplies only the holder.
 */
package app.ui.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.adapter.holder.BaseViewHolder2
import com.drakeet.multitype.ItemViewBinder

/** A MultiType row of [layoutId], inflated with its binding; the holder ([onCreateHolder]) binds each item. */
abstract class ItemBinder<T>(@LayoutRes private val layoutId: Int) : ItemViewBinder<T, BaseViewHolder2<T>>() {

    abstract fun onCreateHolder(itemView: View): BaseViewHolder2<T>

    /**
     * Inflated with attachToParent false, because the RecyclerView adds each row view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder2<T> =
        onCreateHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false).root)

    override fun onBindViewHolder(holder: BaseViewHolder2<T>, item: T) = holder.bindData(item)
}
