/*
 * Lets data-binding rows fill their binding in bindingData and then flushes pending bindings, so
 * the views show the new item as soon as bindData returns.
 */
package app.ui.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 通过DataBinding绑定数据的ViewHolder
 */
abstract class BaseDataBindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
    /**
     * getBinding returns null for a view not inflated through DataBinding, so the !! makes
     * construction throw for such views.
     */
    val mBinding = DataBindingUtil.getBinding<DB>(view)!!

    override fun bindData(t: T?) {
        bindingData(t)
        // Runs after bindingData so the values just set are applied now instead of on the next
        // frame.
        mBinding.executePendingBindings()
    }

    abstract fun bindingData(t: T?)
}
