package app.ui.base.core

import androidx.databinding.ViewDataBinding

/**
 * [BindingFragment] for the screens that read their binding as `binding<B>()` (the typed extension
 * [binding]): the plain member is hidden, so that call reaches the extension.
 */
abstract class TypedBindingFragment : BaseBindingFragment<ViewDataBinding>() {
    @Deprecated("binding<B>()", level = DeprecationLevel.HIDDEN)
    override fun binding(): ViewDataBinding = binding
}
