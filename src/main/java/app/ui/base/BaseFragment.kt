/*
 * Lazy-loading fragment base that calls initData and then initView on first visibility. It also
 * wraps one loading dialog with show, hide and back-key handling. The dialog is created from
 * requireContext on first use, so its methods must be called while the fragment is attached.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import com.vellafen.baselib.view.loading.LoadingDialog
import app.framework.core.base.common.ui.LazyFragment

/**
 * 实现了懒加载的Fragment基类
 */
abstract class BaseFragment : LazyFragment() {
    /**
     * requireContext throws when the fragment is detached, so the first call to showLoading,
     * hideLoading or setCanceledOnTouchOutside must come while attached.
     */
    private val mLoadingDialogDelegate = lazy {
        LoadingDialog(requireContext())
    }
    private val mLoadingDialog by mLoadingDialogDelegate


    override fun initLayout() {
    }

    // 由子类实现
    abstract fun initView()

    // 由子类实现
    abstract fun initData()

    override fun onHiddenChanged(isHide: Boolean) {
        super.onHiddenChanged(isHide)
        // Runs onFirstVisibleRunner on every hidden-state change, so fragments switched with show
        // and hide also reach the first-visibility path.
        onFirstVisibleRunner.run()
    }

    /**
     * Data is initialised before the views, so initView can already read it.
     */
    override fun onFirstVisible() {
        // 首先初始化数据
        initData()
        // 再初始化页面
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * 用于设置加载是否可取消
     */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Installs the Back-key listener together with the outside-touch setting, so Back events
        // with a repeat count of zero are consumed by the listener.
        mLoadingDialog.setOnKeyListener(FragmentBackKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(cancel)
    }

    /**
     * 展示加载框
     */
    fun showLoading(info: String = "") {
        // The message is updated even when the dialog is already showing. show is called only when
        // it is hidden, so repeated calls just change the text.
        mLoadingDialog.setMessage(info)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    /**
     * 结束加载框
     */
    fun hideLoading() {
        // Dismisses only a showing dialog, so a second hideLoading call does nothing.
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    /**
     * 自定义对话框响应类
     */
    object FragmentBackKeyListener: DialogInterface.OnKeyListener {
        // 拦截返回按键事件
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) =
                keyCode == KeyEvent.KEYCODE_BACK && event!!.repeatCount == 0
    }
}
