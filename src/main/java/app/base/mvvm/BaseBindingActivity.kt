/*
 * Activity base that inflates a data-binding layout as its content view and finishes itself when
 * the view model's finishEvent emits true. setupContentView must run before getBinding or
 * onDestroy, since both read the lateinit binding. The view model is created on first access and
 * then reused.
 */
package app.base.mvvm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity

abstract class BaseBindingActivity<T : ViewDataBinding, VM : UiEventViewModel> : BaseActivity() {
    private lateinit var binding: T

    fun getBinding(): T {
        return binding
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 97)
        }
    }

    private val viewModelLazy = lazy {
        createViewModel()
    }

    abstract fun createViewModel(): VM

    fun getSharedViewModel(): VM {
        return viewModelLazy.value
    }

    override fun setupContentView() {
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as T
        binding.setLifecycleOwner(this)
        getSharedViewModel().finishEvent.observe(this, FinishObserver<T>(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // If setupContentView never ran, reading the lateinit binding here throws.
        binding.unbind()
    }
}
