package app.base.mvvm

import androidx.databinding.ViewDataBinding

/** [BaseBindingActivity] whose binding and view model the screens read as properties. */
abstract class BindingActivity<T : ViewDataBinding, VM : UiEventViewModel> : BaseBindingActivity<T, VM>() {

    val binding: T
        @JvmName("bindingValue") get() = getBinding()

    val sharedViewModel: VM
        @JvmName("sharedViewModelValue") get() = getSharedViewModel()
}

/** [BindingActivity] for screens that read their binding and view model by casting. */
abstract class SimpleBindingActivity : BindingActivity<ViewDataBinding, UiEventViewModel>()
