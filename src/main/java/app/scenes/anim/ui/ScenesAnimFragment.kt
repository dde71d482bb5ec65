/*
 * Drives a Lottie scene screen through its stages. bindContent plays the start animation under a
 * status line, and playAnimation loops while the view model runs the scene task. Once the task's
 * progress callback reaches the last step, the closing animation plays, and bindResult then shows
 * either an embedded TaskFragment or a status line. Every view is reached through bindingOf, and
 * the view model is scoped to the activity, so its loading state and scene data are shared with
 * the activity's other fragments.
 */
package app.scenes.anim.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.ui.widget.text.span.setupHighColor
import app.base.mvvm.UiEventViewModel
import app.screen.model.TriConsumer
import app.screen.model.ValueConsumer
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesAnimBinding
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.ui.task.TaskFragment
import app.crash.report.FragmentSwitcher
import com.vellafen.sceneslib.ui.LottieFragment

class ScenesAnimFragment : LottieFragment() {
    override fun bindResult(consumer: ValueConsumer<Boolean>) {
        // A non-null taskInfo picks the task layout, which hides the status text. Otherwise the
        // status text is shown and the task layout is gone.
        if ((mModel as ScenesViewModel).sceneConfig().taskInfo() != null) {
            bindingOf(this).tvStatus.visibility = View.GONE
            bindingOf(this).taskLayout.visibility = View.VISIBLE
            // Using childFragmentManager ties the hosted TaskFragment's lifecycle to this fragment
            // rather than to the activity.
            FragmentSwitcher.switchFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        } else {
            bindingOf(this).tvStatus.visibility = View.VISIBLE
            bindingOf(this).taskLayout.visibility = View.GONE
            // The status line is the builder's output followed by the scene title and the suffix
            // "中".
            bindingOf(this).tvStatus.text = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0OOo0o0(byteArrayOf(), 85, bindingOf(this).tvStatus).append((mModel as ScenesViewModel).sceneInfo().title).append("中").toString()
        }
        (mModel as ScenesViewModel).playResultAnim(bindingOf(this).lottieView, consumer)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        // setupHighColor gives the hint text a highlighted part, using the given array and the
        // parsed colour.
        val actionTitle = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 63).setupHighColor(arrayOf(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 149)), Color.parseColor(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 200)))
        bindingOf(this).bottomBar.tvHint.text = actionTitle

        (mModel as ScenesViewModel).loadingState.observe(viewLifecycleOwner, LoadingObserver<Boolean>(this))

        // A transparent background lets the animation show through the title bar, and the toolbar
        // shows the scene title.
        bindingOf(this).titleBar.barLayout.setBackgroundResource(android.R.color.transparent)
        bindingOf(this).titleBar.toolbar.title = (mModel as ScenesViewModel).sceneInfo().title
        // Clearing the navigation icon removes the toolbar's back arrow.
        bindingOf(this).titleBar.toolbar.navigationIcon = null
    }

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_scenes_anim

    /**
     * Loading changes go only to loadingListener. While it is null, they are dropped.
     */
    override fun setLoadingState(loading: Boolean) {
        loadingListener?.accept(loading)
    }

    var loadingListener: ValueConsumer<Boolean>? = null

    override fun bindContent(consumer: ValueConsumer<Boolean>) {
        // Built like the result status line, but with a different builder argument and a
        // non-literal suffix.
        bindingOf(this).tvStatus.text = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0OO00o0(byteArrayOf(), 141, bindingOf(this).tvStatus).append((mModel as ScenesViewModel).sceneInfo().title).append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 99)).toString()

        (mModel as ScenesViewModel).playStartAnim(bindingOf(this).lottieView, consumer)
    }

    /**
     * Keying the provider on requireActivity() returns the same ScenesViewModel to every fragment
     * of that activity. It throws if the fragment is not attached.
     */
    override fun getViewModel(): UiEventViewModel
        = ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun playAnimation(consumer: ValueConsumer<Boolean>) {
        (mModel as ScenesViewModel).playLoopAnim(bindingOf(this).lottieView, consumer)
        (mModel as ScenesViewModel).startTask((mModel as ScenesViewModel).sceneConfig().taskInfo(), object : TriConsumer<Any?, Any?, Any?> {
            // Fires when progress reaches total minus one. For example, with total 5, progress 3
            // does nothing, while 4 plays the end animation, as does any later higher value. The
            // finished argument is ignored, and non-Int values make the casts throw.
            override fun accept(total: Any?, progress: Any?, finished: Any?) {
                // Play the closing animation once the last step is reached
                if ((total as Int - 1) <= progress as Int) {
                    (mModel as ScenesViewModel).playEndAnim(bindingOf(this@ScenesAnimFragment).lottieView, consumer)
                }
            }
        })
    }
    companion object {
        /**
         * Casts the base class's mBinding. It throws if the binding is null or of another type,
         * such as before the view exists.
         */
        fun bindingOf(fragment: ScenesAnimFragment): ScenesAnimBinding {
            return fragment.mBinding as ScenesAnimBinding
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
