/*
 * Fragment base that inflates a data-binding layout through the parent's onCreateRootView hook,
 * ties the binding to the view lifecycle and wires view-model events to UI actions. onCreateView
 * reads mBinding right after super.onCreateView, so it needs that call to have gone through
 * onCreateRootView. initObserver runs last and may be overridden. The view model comes from
 * getViewModel once, on first mModel access.
 */
package app.base.mvvm

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : UiEventViewModel> : BaseFragment() {

    companion object {
        @JvmField
        val TAG = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 180)
    }

    lateinit var mBinding: T

    abstract fun getViewModel(): VM

    val mModel: VM by lazy {
        getViewModel()
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun getLayoutRes(): Int = 0


    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false, so the caller adds the returned root to the container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), parent, false) as T
        mBinding = binding
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where no view was ever inflated, where reading mBinding would throw.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.setLifecycleOwner(null)
        }
    }

    open fun initObserver() {
        mModel.finishEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                activity?.finish()
            }
        }
        // Any emission hides loading, including null, because the value is never checked.
        mModel.loadingEvent.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }
}
