package app.base.ui.core.dialog

import androidx.databinding.ViewDataBinding

/** [BaseDialogFragment] that hands its dialogs the binding their content hook made. */
abstract class BindingDialogFragment : BaseDialogFragment() {

    val binding: ViewDataBinding
        @JvmName("bindingValue") get() = viewDataBinding!!

    fun binding(): ViewDataBinding = binding
}
