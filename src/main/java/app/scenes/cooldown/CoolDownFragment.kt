/*
 * Runs a cool-down scene: a highlighted tip, a Lottie animation played through the activity-scoped
 * ScenesViewModel, and a countdown label fed by a separate CoolDownViewModel. The start animation
 * shows the count, requests task data and places a TaskFragment in task_layout. The running
 * animation starts the countdown and switches to the running-end animation near its last step, and
 * the end animation hides the count. Both view models are obtained from the activity, so other
 * fragments in that activity receive the same instances.
 */
package app.scenes.cooldown

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.UiEventViewModel
import app.util.text.SpanUtils
import app.scenes.databinding.ScenesFragmentCoolDownBinding
import app.crash.report.FragmentSwitcher
import app.scenes.R
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.screen.model.ValueConsumer
import app.ui.task.TaskFragment
import com.vellafen.sceneslib.ui.BaseLottieFragment

/**
 * @description:冷却
 */
class CoolDownFragment : BaseLottieFragment<ScenesFragmentCoolDownBinding, ScenesViewModel>() {

    companion object {
        /** The cool-down screen; [callback] gets its result. */
        fun of(callback: ValueConsumer<Boolean>) = CoolDownFragment().apply { onSceneResult = callback }

        init {
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 65)
        }
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached, so the
     * CoolDownViewModel is fetched only on first use.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity(), ViewModelFactory()).get(CoolDownViewModel::class.java) }

    private var loadingListener: ValueConsumer<Boolean>? = null

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_cool_down
    override fun getViewModel(): ScenesViewModel
        = ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so progress updates stop once the view is destroyed and
        // never reach a discarded binding.
        getSharedViewModel().progress.observe(viewLifecycleOwner,{
            mBinding.countText.text = "$it"
        })
    }

    private fun getSharedViewModel(): CoolDownViewModel {
        return viewModelLazy.value
    }

    override fun initView() {
        val title = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 191)
        val count = arrayOf(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 142))

        val colorFr = Color.parseColor(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 186))


        var spannableString = SpanUtils.highlight(title, count, colorFr)

        mBinding.tipLayout.tipText.text = spannableString

        // LoadingObserver shows the tip status text when loading starts, and hides the tip area
        // when loading ends.
        mModel.loadingState.observe(this, LoadingObserver(this))

        mBinding.toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        // The title comes from the scene info, and clearing the navigation icon leaves the toolbar
        // without a back arrow.
        mBinding.toolbarLayout.toolbar.apply {
            this.title = mModel.getSceneInfo().title
            navigationIcon = null
        }
    }

    override fun onStartAnimation(listener: ValueConsumer<Boolean>) {
        mBinding.countText.visibility = View.VISIBLE
        // The count label becomes visible before the task data request is issued.
        getSharedViewModel().getTaskData()
        FragmentSwitcher.switchFragment(childFragmentManager,TaskFragment(),R.id.task_layout,"")
        mModel.playStartAnimation(mBinding.lottieView, listener)
    }

    override fun onEndAnimation(listener: ValueConsumer<Boolean>) {
        mBinding.countText.visibility = View.GONE
        mModel.playEndAnimation(mBinding.lottieView, listener)
    }

    override fun onRunningAnimation(listener: ValueConsumer<Boolean>) {
        mModel.playRunningAnimation(mBinding.lottieView,listener)
        // With total 5, the callback starts the running-end animation once count reaches 4.
        mModel.startCountDown(getSharedViewModel().getTaskData()){ total, count,stop->
            // finish the running animation once the countdown reaches its last step
            if(count>=total-1){
                mModel.playRunningEndAnimation(mBinding.lottieView,listener)
            }
        }
    }


    /**
     * Nothing happens while loadingListener is null.
     */
    override fun notifyLoading(loading: Boolean) {
        loadingListener?.accept(loading)
    }

    /**
     * Exposes the binding so LoadingObserver can change the tip views.
     */
    fun bindingOf() = mBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
