package app.ui.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.framework.core.base.common.ui.LazyFragment
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * [LazyFragment] whose view is a data binding of type [T]. The binding comes from [createBinding]
 * (the screens name this hook [createBinding], [inflateBinding], [createHeaderView] or
 * [onCreateBinding]; without any, the layout of [getLayoutRes] is inflated). It is bound to the
 * view's lifecycle and released when the view is destroyed.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseBindingFragment<T : ViewDataBinding> : LazyFragment() {

    private var currentBinding: ViewDataBinding? = null

    private val destroyed = BehaviorSubject.create<Boolean>()

    /** Whether the view (and so its binding) exists now. */
    val isViewBound: Boolean
        get() = currentBinding != null

    /** Ends an Observable when the fragment is destroyed. */
    fun <R : Any> bindUntilDestroy(): ObservableTransformer<R, R> =
        ObservableTransformer { upstream -> upstream.takeUntil(destroyed) }

    override fun onDestroy() {
        super.onDestroy()
        destroyed.onNext(true)
    }

    /** The binding of the current view. */
    val binding: T
        @JvmName("bindingValue") get() = currentBinding as T

    open fun binding(): T = binding

    fun getBinding(): T = binding

    fun requireBinding(): T = binding

    fun viewBinding(): T = binding

    fun setBinding(binding: T) {
        currentBinding = binding
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createHeaderView(inflater, container)

    open fun createHeaderView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = createBinding(inflater, parent)
        currentBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentBinding?.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding?.unbind()
        currentBinding = null
    }
}

/** The current binding as the type the caller names. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding> BaseBindingFragment<*>.binding(): B = getBinding() as B
