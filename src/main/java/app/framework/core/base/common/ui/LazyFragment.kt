package app.framework.core.base.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment that builds its view from [onCreateRootView] (by default the layout of [getLayoutRes]),
 * calls [initLayout] once the view exists and [onFirstVisible] the first time the view is shown
 * (resumed and not hidden). A new view gets a new first showing.
 */
abstract class LazyFragment : Fragment() {

    private var firstVisibleDone = false

    /** Runs [onFirstVisible] if the view is shown now and it has not run for this view yet. */
    val onFirstVisibleRunner = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    /** Scope of the fragment's lifecycle. */
    val scope: CoroutineScope
        @JvmName("scopeValue") get() = lifecycleScope

    /** Scope of the current view's lifecycle. */
    val viewScope: CoroutineScope
        @JvmName("viewScopeValue") get() = viewLifecycleOwner.lifecycleScope

    fun getScope(): CoroutineScope = scope

    fun getViewScope(): CoroutineScope = viewScope

    @LayoutRes
    open fun getLayoutRes(): Int = 0

    open fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(getLayoutRes(), parent, false)

    /** Called when the view has been created. */
    open fun initLayout() {
    }

    /** Called the first time the view is shown. */
    open fun onFirstVisible() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisibleDone = false
    }
}
