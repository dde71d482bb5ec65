package app.base.mvvm

import OOO0O00.oO00OOOo.ooO0oO0o
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter
import OOO0O00.oO00OOOo.oOOo0o0O

abstract class BindingRecyclerAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val viewHolder = holder as BindingRecyclerAdapter<T>.BindingViewHolder
        viewHolder.bindData(item)
        viewHolder.mBinding.oOOo0o0O()
    }

    abstract inner class BindingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val mBinding = ooO0oO0o.o00Ooo0o<ViewDataBinding>(view)!!
        val binding: ViewDataBinding = mBinding

        abstract fun bindData(item: T)
    }
}
