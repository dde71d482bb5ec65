/*
 * Base activity that hands the TabHost setup hooks to subclass hooks. initParams forwards to
 * initBundle, and initLayout sets the content view from getLayoutId and then calls initViews. The
 * loading dialog is built lazily the first time loadingDialog is read.
 */
package app.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.vellafen.baselib.view.loading.LoadingDialog
import app.framework.core.base.common.ui.TabHost

/**
 * 活动的基类
 */
abstract class BaseActivity: TabHost()  {

    // 懒加载的加载框
    private val loadingDialogLazy: Lazy<LoadingDialog> = lazy {
        // This is created only on the first read of loadingDialog, so activities that never show
        // loading never construct a dialog.
        LoadingDialog(this@BaseActivity)
    }
    /**
     * 获得加载框对象
     */
    val loadingDialog
        get() = loadingDialogLazy.value


    /**
     * 用于由子类实现，进行初始化bundle参数的操作
     */
    abstract fun initBundle(savedInstanceState: Bundle?)

    override fun initParams(savedInstanceState: Bundle?) {
        // 交由子类处理传入的参数
        initBundle(savedInstanceState)
    }

    /**
     * 设置界面布局
     */
    open fun setupContentView() {
        setContentView(getLayoutId())
    }
    /**
     * setupContentView must run before initViews, or the views that initViews looks up would not
     * exist yet.
     */
    override fun initLayout() {
        // 首先设置需要呈现在布局
        setupContentView()
        // 后续初始化控件
        initViews()
    }


    /**
     * 用于约束子类实现注册布局的id的方法
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 用于约束子类初始化控件注册的方法
     */
    abstract fun initViews()
}
