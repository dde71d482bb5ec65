/*
 * A fragment base that inflates a data-binding layout from layoutId and runs initData once per
 * created view. The call happens only after the view exists, the fragment is resumed and the
 * fragment is not hidden. Three flags track these conditions. onCreateView, onResume and
 * onHiddenChanged each retry through loadDataIfReady, whichever condition is met last.
 */
package app.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : app.ui.base.core.BaseBindingFragment<T>() {
    private var isViewCreated = false
    private var isResumed = false
    private var needsInit = true

    abstract fun initData()

    abstract val layoutId: Int
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needsInit = true // 每次 view 创建都需要初始化
        setBinding(
            DataBindingUtil.inflate<T>(
                inflater,
                layoutId,
                container,
                false
            )
        )
        isViewCreated = true
        // This fires here only if isResumed is still true; normally onResume comes later and makes
        // the call.
        loadDataIfReady()
        return binding().root
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadDataIfReady()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment again runs initData only if it was skipped earlier, for example
            // because the fragment was hidden when it resumed.
            loadDataIfReady()
        }
    }

    private fun loadDataIfReady() {
        if (needsInit && isViewCreated && isResumed && !isHidden) {
            // The flag is cleared before initData, so a lifecycle callback triggered during
            // initData cannot run it twice.
            needsInit = false
            initData()
        }
    }

    /**
     * Returns the binding that onCreateView already stored; inflater and container are ignored, so
     * this is only valid after onCreateView.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding()
    }
}
