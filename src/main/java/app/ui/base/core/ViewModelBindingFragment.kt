package app.ui.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.feedback.ui.ActiveStatus
import app.feedback.ui.MessageViewModel
import app.feedback.ui.ToastObserver
import com.vellafen.baselib.view.loading.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * [BaseBindingFragment] with a view model of type [VM], which the screen hands over in
 * [initViewModel] (or [provideViewModel]) when the fragment is created. Without a
 * [createBinding], the binding is inflated by the generated `inflate` of the class the screen
 * names as [B]. [initData] runs when the view is first shown.
 */
abstract class ViewModelBindingFragment<B : ViewDataBinding, VM : ViewModel> : BaseBindingFragment<B>() {

    open fun initViewModel(): VM = provideViewModel()

    open fun provideViewModel(): VM =
        throw IllegalStateException("${javaClass.name} overrides neither initViewModel() nor provideViewModel()")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = initViewModel()
        // the view model's messages (a toast, loading started, finished) show on this page
        (model as? MessageViewModel)?.messages?.observe(this, ToastObserver(this))
    }

    private val loadingDialog = lazy { LoadingDialog(requireContext()) }

    fun onLoadingStarted(item: ActiveStatus) = loadingDialog.value.show()

    fun onLoadingFinished() {
        if (loadingDialog.isInitialized()) loadingDialog.value.dismiss()
    }

    /** Fills the screen; runs when the view is first shown. */
    open fun initData() {
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        initData()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        typeArgument(0)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as ViewDataBinding

    /** The class the screen gives as this base's type argument [index]. */
    private fun typeArgument(index: Int): Class<*> {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.rawType != ViewModelBindingFragment::class.java) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[index] as Class<*>
    }
}
