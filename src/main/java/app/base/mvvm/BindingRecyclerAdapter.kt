/*
 * Recycler adapter base whose view holders own a data binding. Each bind passes the item to the
 * holder's bindData, then flushes pending bindings so the views update in the same pass.
 */
package app.base.mvvm

import androidx.databinding.DataBindingUtil
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

abstract class BindingRecyclerAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Every holder must subclass this adapter's BindingViewHolder, or this cast throws.
        val viewHolder = holder as BindingRecyclerAdapter<T>.BindingViewHolder
        viewHolder.bindData(item)
        viewHolder.mBinding.executePendingBindings()
    }

    abstract inner class BindingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The `!!` throws when the view's layout has no data binding.
         */
        val mBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        val binding: ViewDataBinding = mBinding

        abstract fun bindData(item: T)
    }
}
