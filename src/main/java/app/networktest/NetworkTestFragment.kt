/*
 * Runs a network speed test as a scene: it lists three tasks (prepare, speed test, result), shows
 * their progress in a child TaskFragment and moves a Lottie animation to a frame chosen by the
 * measured size. The fragment-scoped NetworkTestViewModel holds the test state (delayResult,
 * progress, running), and the activity-scoped ScenesViewModel runs the task group and plays the
 * start and end animations. setupTasks starts the run, the delayResult observer updates speed text
 * and animation while it runs, and updateDisplay copies the final figures onto the scene item
 * before reporting through finishCallback.
 */
package app.networktest

import android.graphics.Color
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.analytics.throttle.EventDispatcher
import app.base.mvvm.UiEventViewModel
import app.cache.model.ActionGroup
import app.cache.model.NamedAction
import app.crash.report.FragmentSwitcher
import app.networktest.SpeedResult as ApiResult
import app.network.receiver.NetworkData
import app.scenes.R
import app.scenes.databinding.ScenesFragmentNetworkTestBinding
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.screen.model.TriConsumer
import app.screen.model.ValueConsumer
import app.core.log.Logs
import app.ui.task.TaskFragment
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder
import app.util.FileUtils
import app.util.text.SpanUtils.highlight as openShadowTitle
import app.networktest.VisibilityObserver as NetworkTestObserver
import app.util.codec.StringDecoder as TextDecoder

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

import java.util.ArrayList

class NetworkTestFragment : LottieFragment() {


    /**
     * Scoped to this fragment, so the test state is dropped with the fragment, unlike the
     * ScenesViewModel from getViewModel, which is scoped to the activity and shared across it.
     */
    private val lazyViewModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory())[NetworkTestViewModel::class.java]
    }

    /**
     * Nothing needs loading first, so readiness is reported at once as true.
     */
    override fun onPrepare(callback: ValueConsumer<Boolean>) {
        callback.accept(true)
    }

    override fun getViewModel(): UiEventViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 102)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_test
    }

    override fun initData() {
        super.initData()
        // The observer on connectInfoLiveData in initObserver renders whatever connection info
        // this load publishes.
        NetworkData.getInstance().loadConnectInfo()
    }


    override fun initObserver() {
        super.initObserver()
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not doubled when it is recreated.
        NetworkData.getInstance().connectInfoLiveData.observe(viewLifecycleOwner, object :
            Observer<ConnectInfo> {
            override fun onChanged(connectInfo: ConnectInfo?) {
                (mBinding as ScenesFragmentNetworkTestBinding).tvNetworkName.text = connectInfo?.name ?: ""
            }
        })
        viewModel().delayResult.observe(viewLifecycleOwner, object : Observer<ApiResult?> {
            override fun onChanged(meanResult: ApiResult?) {
                if (meanResult == null) {
                    return
                }
                // A code of 0 means data holds a byte count as Long; a missing value counts as 0.
                // Any other code only shows a toast.
                if (meanResult.code == 0) {
                    val size = (meanResult.data as Long?) ?: 0L
                    val sizeStr = FileUtils.formatSize(size)
                    val speedStr = FileUtils.formatSpeed(size)
                    (mBinding as ScenesFragmentNetworkTestBinding).tvSpeed.text =
                        sizeStr + speedStr + StringDecoder.decode(byteArrayOf(), 115)
                    (mBinding as ScenesFragmentNetworkTestBinding).tvStatus.text =
                        StringDecoder.decode(byteArrayOf(), 235)
                    // Sizes up to 25 MB are mapped linearly onto animation frames 33..52 of 69
                    var rate = when {
                        size <= 25 * 1024 * 1024 -> {
                            size * 1.0F / (25 * 1024 * 1024)
                        }
                        else -> {
                            1F
                        }
                    }
                    // Worked numbers: 12.5 MB gives rate 0.5, then 0.5*19+33 = 42.5 and progress
                    // 42.5/69 ≈ 0.62; 0 bytes gives 33/69 ≈ 0.48; anything over 25 MB is capped at
                    // 52/69 ≈ 0.75.
                    rate = rate * 19 + 33
                    Logs.logError(
                        StringDecoder.decode(byteArrayOf(), 212),
                        StringDecoder.decode(byteArrayOf(), 122) + rate + TextDecoder.decode(byteArrayOf(), 48) + rate / 69
                    )
                    (mBinding as ScenesFragmentNetworkTestBinding).lottieView.progress = rate / 69
                } else {
                    ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 213))
                }
            }
        })


    }

    override fun initView() {
        val currentNetwork = StringDecoder.decode(byteArrayOf(), 115)
        val currentNetworkDesc = TextDecoder.decode(byteArrayOf(), 4)


        val titleColor = openShadowTitle(
            currentNetwork,
            arrayOf(currentNetworkDesc),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 19))
        )
        (mBinding as ScenesFragmentNetworkTestBinding).tvStatus.text = TextDecoder.decode(byteArrayOf(), 125)
        (mBinding as ScenesFragmentNetworkTestBinding).headerLayout.tvHeader.text = titleColor
        (mModel as ScenesViewModel).stateData.observe(this, NetworkTestObserver(this))
        //顶部导航：
        (mBinding as ScenesFragmentNetworkTestBinding).toolbarLayout.toolbarContainer
            .setBackgroundResource(android.R.color.transparent)
        val toolbar = (mBinding as ScenesFragmentNetworkTestBinding).toolbarLayout.toolbar
        toolbar.title = (mModel as ScenesViewModel).sceneItem().name
        toolbar.navigationIcon = null

    }

    /**
     * Reads the last delayResult, so it reflects the most recent successful or failed value; with
     * no data the size is 0 and the lowest tier is chosen.
     */
    override fun updateDisplay(b: Boolean) {
        val size = (viewModel().delayResult.value?.data as Long?) ?: 0L
        val sizeStr = FileUtils.formatSize(size)
        val speedStr = FileUtils.formatSpeed(size)
        (mModel as ScenesViewModel).sceneItem().setSummary(size.toString())
        (mModel as ScenesViewModel).sceneItem().setTitle(viewModel().resultDetail.value.toString())
        (mModel as ScenesViewModel).sceneItem()
            .setSummary(sizeStr + speedStr + StringDecoder.decode(byteArrayOf(), 191))
        (mModel as ScenesViewModel).sceneItem().setTitle(
            TextDecoder.decode(byteArrayOf(), 104) + when {
                // Tiers are checked in order, so the first bound the size is under wins: for
                // example 200 KB (204800 bytes) is not under 51200 but is under 307200, so the
                // second text is used.
                size < 1024 * 50 -> TextDecoder.decode(byteArrayOf(), 136)
                size < 1024 * 300 -> TextDecoder.decode(byteArrayOf(), 39)
                size < 1024 * 1024 -> StringDecoder.decode(byteArrayOf(), 215)
                size < 1024 * 1024 * 10L -> StringDecoder.decode(byteArrayOf(), 199)
                else -> StringDecoder.decode(byteArrayOf(), 205)
            } + TextDecoder.decode(byteArrayOf(), 29)
        )

        // Hands the result on to whoever set callback; does nothing if none was set.
        finishCallback?.accept(b)
    }

    override fun startAnimation(finishCallback: ValueConsumer<Boolean?>) {
        (mModel as ScenesViewModel).playStartAnimation(
            (mBinding as ScenesFragmentNetworkTestBinding).lottieView,
            finishCallback
        )
    }

    var finishCallback: ValueConsumer<Boolean?>? = null

    /** The scene's result (`VelocityLandingStyle.showWithCallback`): whether the test went through. */
    var callback: ValueConsumer<Boolean>? = null
        set(value) {
            field = value
            // Wraps the Boolean callback so that a null result from the animation side is
            // delivered as false, for example finishCallback.accept(null) reaches callback as
            // false.
            finishCallback = value?.let { result -> ValueConsumer { result.accept(it == true) } }
        }

    override fun setupTasks(finishCallback: ValueConsumer<Boolean?>) {
        val lottieView = (mBinding as ScenesFragmentNetworkTestBinding).lottieView
        lottieView.cancelAnimation()
        // Frame range 0..69 matches the divisor used when setting lottieView.progress from the
        // speed result.
        lottieView.setMinAndMaxFrame(0, 69)
        val vm = viewModel()
        val owner = viewLifecycleOwner
        // Resetting progress before the tasks are added keeps a previous run's value from showing
        // in the new panel.
        vm.progress.value = 0F
        // Tasks run in this order; each receives the NetworkTestViewModel so they share its state,
        // and SpeedTestTask also gets the view lifecycle owner.
        val tasks = ArrayList<NamedAction>()
        tasks.add(NamedAction(TextDecoder.decode(byteArrayOf(), 31), PrepareTestTask(vm, null)))
        tasks.add(NamedAction(StringDecoder.decode(byteArrayOf(), 20), SpeedTestTask(vm, owner, null)))
        tasks.add(NamedAction(TextDecoder.decode(byteArrayOf(), 114), ResultTestTask(vm, null)))
        val group = ActionGroup(TextDecoder.decode(byteArrayOf(), 242), "", tasks)
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 177))
        // Set before the run starts; onDestroyView reads it to dispatch an event when the view
        // goes away mid-test.
        vm.running = true
        (mBinding as ScenesFragmentNetworkTestBinding).taskPanel.visibility = View.VISIBLE
        FragmentSwitcher.switchFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout, ""
        )
        (mModel as ScenesViewModel).runTasks(group, object : TriConsumer<Int, Int, Boolean> {
            // Called by runTasks as tasks progress, with the task total, the count completed so
            // far and a flag that is only logged here.
            override fun accept(total : Int, completed : Int,  needPlanTask: Boolean) {
                Logs.logError(
                    StringDecoder.decode(byteArrayOf(), 202),
                    StringDecoder.decode(byteArrayOf(), 167) + total + StringDecoder.decode(byteArrayOf(), 228) +
                        completed + TextDecoder.decode(byteArrayOf(), 114) + needPlanTask
                )

                // With three tasks the end step fires once completed reaches 2. Here
                // finishCallback is the method parameter, which shadows the property of the same
                // name.
                if (completed >= total - 1) {
                    (mModel as ScenesViewModel).playEndAnimation(
                        (mBinding as ScenesFragmentNetworkTestBinding).lottieView,
                        finishCallback
                    )
                    // Cleared before the callback so a view destroyed after completion does not
                    // trigger the mid-test event.
                    viewModel().running = false
                    finishCallback.accept(true)
                }
            }
        })
    }

    fun viewModel() = lazyViewModel

    /**
     * Typed view of mBinding so callers avoid repeating the cast.
     */
    val binding get() = mBinding as ScenesFragmentNetworkTestBinding

    override fun onDestroyView() {
        // Only a test still running when the view is torn down dispatches this event.
        if (viewModel().running) {
            EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 35))
        }
        super.onDestroyView()
    }


}
