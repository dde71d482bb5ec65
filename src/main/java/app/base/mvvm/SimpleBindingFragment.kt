package app.base.mvvm

import androidx.databinding.ViewDataBinding

/**
 * [BaseBindingFragment] for screens that read their binding and view model by casting. The view
 * model comes from [getViewModel] or, for screens that name that hook so, [createViewModel].
 */
abstract class SimpleBindingFragment : BaseBindingFragment<ViewDataBinding, UiEventViewModel>() {

    override fun getViewModel(): UiEventViewModel = createViewModel()

    open fun createViewModel(): UiEventViewModel =
        throw IllegalStateException("${javaClass.name} overrides neither getViewModel() nor createViewModel()")

    open fun getBinding(): ViewDataBinding = mBinding

    /** [mModel], under the name the landing pages call */
    @JvmName("modelOf")
    fun getMModel(): UiEventViewModel = mModel
}
