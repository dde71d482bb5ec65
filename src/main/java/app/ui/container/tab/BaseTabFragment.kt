/*
 * An abstract fragment that inflates a tab container layout and, the first time it becomes
 * visible, gets a child fragment for its tab key and passes the result to TabResultHandler. One
 * key value is served at once from PagerHost; every other key is loaded through the
 * activity-scoped TabContainerViewModel in a coroutine. The handler reads the views back through
 * getBinding(), so createBinding must have run before onFirstVisible. Subclasses supply getTabKey
 * and may override isContainerVisible.
 */
package app.ui.container.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.core.BindingFragment
import app.crash.report.LogHelper
import app.screen.model.Result2
import app.fragment.pager.PagerHost
import app.ui.databinding.TabContainerBinding
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as MethodInvoker
import app.util.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.launch

/**
 * 抽象基类 Fragment，用于根据 ViewModel 动态加载 Fragment 实例。
 */
abstract class BaseTabFragment : BindingFragment() {

    // 获取宿主 Activity 的 ViewModel
    val viewModel by lazy {
        // The provider is scoped to the activity, so every tab in the same activity shares one
        // instance; because it is lazy, requireActivity() runs on first access and throws if the
        // fragment is not attached then.
        ViewModelProvider(requireActivity()).get(
            TabContainerViewModel::class.java
        )
    }

    // 获取当前 Fragment 所对应的页面标识
    abstract fun getTabKey(): String

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val binding = TabContainerBinding.inflate(inflater, container, false)
        val root = binding.indicatorView
        // 由 isContainerVisible() 决定显示或隐藏
        root.visibility = if (isContainerVisible()) View.VISIBLE else View.GONE
        return binding
    }

    /**
     * 重写以决定该 view 是显示还是隐藏
     */
    open fun isContainerVisible(): Boolean = false

    override fun onFirstVisible() {
        super.onFirstVisible()

        // 打印 TabKey 供调试
        LogHelper.logError(
            Base64KeyDecoder.decode(byteArrayOf(), 41),
            Base64KeyDecoder.decode(byteArrayOf(), 184) + getTabKey()
        )
        hideContainer()
        // 异步加载并显示对应 Fragment
        val vm = viewModel
        val activity = requireActivity()
        val key = getTabKey()
        // Both branches below hand their Result2 to this one handler.
        val handler = TabResultHandler<Any>(this)

        if (key == TextDecoder.decode(byteArrayOf(), 99)) {
            // A non-null fragment is wrapped with code 0; a null one falls through to a code-1
            // Result2 built without a fragment argument.
            val logic = PagerHost.getInstance().createFragment(0, TextDecoder.decode(byteArrayOf(), 46)).takeIf { it != null }
                ?.let {
                    Result2<Fragment>(0, TextDecoder.decode(byteArrayOf(), 69), it)
                }
                ?: Result2<Fragment>(1, Base64KeyDecoder.decode(byteArrayOf(), 69))
            handler.accept(logic)
        } else {
            // 其他页面由 ViewModel 异步加载结果
            activity.lifecycleScope.launch {
                val result = vm.loadTabResult(activity, key)
                handler.accept(result)
            }
        }
    }

    fun hideContainer() {
        val root = (getBinding() as TabContainerBinding).stateLayout
        MethodInvoker.invoke(byteArrayOf(), 228, root, 0)
    }
}
