package app.base.mvvm

import androidx.databinding.ViewDataBinding
import com.vellafen.baselib.view.loading.LoadingDialog as DefaultLoadDialog
import OOO0O00.oOOoo00O.o000o00

abstract class LoadingBindingFragment<T : ViewDataBinding, VM : ScopedViewModel> :
    BaseBindingFragment<T, VM>() {

    private val loadDialogLazy = lazy {
        DefaultLoadDialog(requireActivity())
    }

    private val dialogState: DefaultLoadDialog by loadDialogLazy

    override fun initObserver() {
        mModel.progressEvent.o000o00(this) {
            dialogState.show()
        }
        mModel.exitEvent.o000o00(this) {
            if (it == true) requireActivity().finish()
        }
    }
}
