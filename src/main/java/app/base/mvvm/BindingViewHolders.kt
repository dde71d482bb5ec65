package app.base.mvvm

import androidx.databinding.ViewDataBinding

/** The holder's binding as the type the caller names. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding> BindingRecyclerAdapter<*>.BindingViewHolder.binding(): B = binding as B
