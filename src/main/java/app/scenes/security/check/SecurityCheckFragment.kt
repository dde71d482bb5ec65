/*
 * Runs a Lottie-animated security-check screen in three phases (start, process, end), using two
 * view models: the activity-scoped ScenesViewModel held in mModel, and a fragment-scoped
 * SecurityCheckViewModel. The start phase writes the retry count into the scene description. The
 * process phase loads task data and embeds TaskFragment. The end phase runs the check steps and
 * plays the finish animation once the last step reports. Observers keep the percent and
 * retry-count labels in sync, and onResult passes the outcome to resultCallback.
 */
package app.scenes.security.check

import OOO0O00.oOOo00oO.o00Ooo0o

import android.graphics.Color

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.ui.LottieFragment

import java.util.Locale

import app.util.codec.StringDecoder as StringOutlines
import app.util.codec.StringDecoder
import app.crash.report.FragmentSwitcher
import app.modules.common.callback.ProgressCallback
import app.screen.model.ValueConsumer
import app.base.mvvm.UiEventViewModel
import app.util.text.SpanUtils
import cn.wpandroideb.lictsalloy.vs.R
import app.modules.scenes.databinding.ScenesFragmentSecurityCheckBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.ui.task.TaskFragment

/**
 * 安全检测界面
 *
 */
class SecurityCheckFragment : LottieFragment() {

    /**
     * Set by the host to receive the Boolean handed to onResult; while null, the result is
     * dropped.
     */
    var resultCallback: ValueConsumer<Boolean>? = null

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_security_check

    /**
     * Task data is requested and TaskFragment placed into task_layout before the process animation
     * starts, so the child list is present while it plays.
     */
    override fun onProcessAnim(callback: ValueConsumer<Any>) {
        checkViewModel().taskData()
        FragmentSwitcher.switchFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        val model = mModel as ScenesViewModel
        model.playProcessAnim(
            (mBinding as ScenesFragmentSecurityCheckBinding).lottieView,
            callback
        )
    }

    /**
     * The same callback goes to both playEndAnim and playFinishAnim, so the host is notified from
     * both animations.
     */
    override fun onEndAnim(callback: ValueConsumer<Any>) {
        val model = mModel as ScenesViewModel
        model.playEndAnim(
            (mBinding as ScenesFragmentSecurityCheckBinding).lottieView,
            callback
        )

        (mModel as ScenesViewModel).runSteps(checkViewModel().taskData(), object : ProgressCallback<Int, Int, Boolean> {
            override fun onProgress(
                total: Int,
                index: Int,
                flag: Boolean
            ) {
                // The finish animation is triggered once the final step reports: with total 5 it
                // fires at index 4. A total of 0 makes any index qualify.
                if (index >= total - 1) {
                    // 已到最后一步，播放结束动画
                    (mModel as ScenesViewModel).playFinishAnim(
                        (mBinding as ScenesFragmentSecurityCheckBinding).lottieView,
                        callback
                    )
                }
            }

        })
    }

    override fun onStartAnim(callback: ValueConsumer<Any>) {
        // A retry count that has not been set yet is treated as 0 when the description text is
        // built.
        val count = checkViewModel().retryCount.value ?: 0

        val sceneInfo = (mModel as ScenesViewModel).getSceneInfo()
        val builder = StringBuilder()
        StringOutlines.appendDecoded(byteArrayOf(), 142, builder, count)
        // The description is a decoded prefix with the count inserted plus a decoded suffix, and
        // it is assigned before playStartAnim runs.
        sceneInfo.description = builder.append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 58)).toString()
        val model = mModel as ScenesViewModel
        model.playStartAnim((mBinding as ScenesFragmentSecurityCheckBinding).lottieView, callback)
    }


    override fun initObserver() {
        super.initObserver()
        // Each progress value is formatted with the default locale and a decoded pattern, then
        // shown with a trailing percent sign while the number itself is enlarged to size 36.
        checkViewModel().progress.observe(viewLifecycleOwner, Observer<Float?> { value ->
            val s = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 91), value)
            (mBinding as ScenesFragmentSecurityCheckBinding).tvPercent.text =
                SpanUtils.highlightSize("$s%", arrayOf(s), 36)
        })

        checkViewModel().retryCount.observe(viewLifecycleOwner, Observer<Int?> { value ->
            val tvNotificationCount = (mBinding as ScenesFragmentSecurityCheckBinding).tvNotificationCount
            // The label text is decoded text, then the current retry count, then more decoded
            // text.
            tvNotificationCount.text = StringOutlines.builderFor(byteArrayOf(), 236, tvNotificationCount)
                .append(StringDecoder.decode(byteArrayOf(), 245)).append(value)
                .append(StringDecoder.decode(byteArrayOf(), 200)).toString()
        })
    }

    /**
     * 给toolbar添加标题
     */
    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the decoded color string cannot be
        // parsed.
        val title = SpanUtils.highlight(
            StringDecoder.decode(byteArrayOf(), 158),
            arrayOf(o00Ooo0o.oo0OoOOo(byteArrayOf(), 254)),
            Color.parseColor(o00Ooo0o.oo0OoOOo(byteArrayOf(), 162))
        )
        (mBinding as ScenesFragmentSecurityCheckBinding).tipLayout.tvTip.text = title

        (mModel as ScenesViewModel).sceneState.observe(this, VisibilityObserver<Boolean>(this))

        val binding = mBinding as ScenesFragmentSecurityCheckBinding
        // The toolbar is transparent, takes its title from the shared scene info, and shows no
        // navigation icon.
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.title = (mModel as ScenesViewModel).getSceneInfo().title
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    override fun initData() {
        super.initData()
    }

    override fun onResult(result: Boolean) {
        resultCallback?.accept(result)
    }

    /**
     * Scoped to the activity, so every fragment there that uses this factory shares one
     * ScenesViewModel.
     */
    override fun getViewModel(): UiEventViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())
            .get(ScenesViewModel::class.java)

    /**
     * Scoped to this fragment and created on the first checkViewModel() call, so it survives
     * configuration changes but not removal of the fragment.
     */
    private val checkModel by lazy {
        ViewModelProvider(this, SecurityCheckViewModelFactory()).get(SecurityCheckViewModel::class.java)
    }

    val requireBinding: ScenesFragmentSecurityCheckBinding
        get() = mBinding as ScenesFragmentSecurityCheckBinding

    fun checkViewModel(): SecurityCheckViewModel {
        return checkModel
    }

    companion object {
        /**
         * Decodes one string when the class loads and discards the result.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 200)
        }
    }

}
