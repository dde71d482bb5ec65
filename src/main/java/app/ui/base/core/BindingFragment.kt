package app.ui.base.core

import androidx.databinding.ViewDataBinding

/** [BaseBindingFragment] for screens that read their binding as a plain [ViewDataBinding]. */
abstract class BindingFragment : BaseBindingFragment<ViewDataBinding>()
