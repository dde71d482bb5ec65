/*
 * Fragment base that shows one loading dialog, created on first use, on each progressEvent and
 * finishes the host activity when exitEvent is true. This initObserver replaces the parent's, so
 * finishEvent and loadingEvent go unobserved.
 */
package app.base.mvvm

import androidx.databinding.ViewDataBinding
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class LoadingBindingFragment<T : ViewDataBinding, VM : ScopedViewModel> :
    BaseBindingFragment<T, VM>() {

    private val loadDialogLazy = lazy {
        LoadingDialog(requireActivity())
    }

    private val dialogState: LoadingDialog by loadDialogLazy

    override fun initObserver() {
        mModel.progressEvent.observe(this) {
            dialogState.show()
        }
        mModel.exitEvent.observe(this) {
            if (it == true) requireActivity().finish()
        }
    }
}
