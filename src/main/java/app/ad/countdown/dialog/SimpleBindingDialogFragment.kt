package app.ad.countdown.dialog

import androidx.databinding.ViewDataBinding

/** [BaseBindingDialogFragment] for dialogs that read their binding as a plain [ViewDataBinding]. */
abstract class SimpleBindingDialogFragment : BaseBindingDialogFragment<ViewDataBinding>()
