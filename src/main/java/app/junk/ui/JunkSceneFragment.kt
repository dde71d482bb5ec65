/*
 * Drives a junk-clean scene through scan, clean and end stages, each shown on one shared binding
 * and Lottie view, with the animations handed to the activity-scoped ScenesViewModel. A
 * fragment-scoped JunkViewModel holds the app list read from MemoryCache in initData, the scan
 * task and the junk sizes; initObserver mirrors the live size into the size and unit views. The
 * scan stage shows those views and finishes its animation only when progress reaches the last
 * item, while clean and end hide them. The outcome reaches resultCallback through onResult.
 */
package app.junk.ui

import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.core.lib.common.data.cache.MemoryCache
import app.util.FileUtils
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringConcat
import app.util.codec.StringDecoder
import app.base.mvvm.UiEventViewModel
import app.screen.model.ValueConsumer as Consumer
import app.screen.model.TriConsumer
import app.scenes.main.R
import app.scenes.main.databinding.ScenesFragmentJunkBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.ui.task.TaskFragment
import app.crash.report.FragmentSwitcher
import app.junk.ui.VisibilityObserver as ValueConsumer

import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment

class JunkSceneFragment : LottieFragment() {

    override fun getViewModel(): UiEventViewModel {
        // Scoped to the activity, so any other fragment asking the same activity for
        // ScenesViewModel gets this same instance and its state.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(
            ScenesViewModel::class.java
        )
    }

    val junkViewModel: JunkViewModel by lazy {
        // Scoped to this fragment and created on first access.
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }

    /**
     * Set through newInstance; while it is null, onResult does nothing.
     */
    var resultCallback: Consumer<Boolean>? = null

    /**
     * 垃圾清理
     * 布局id R.layout.scenes_fragment_junk
     * [showEnd] + [showClean] 多个下级页面的切换
     */


    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }

    override fun showEnd(callback: Consumer<Boolean>) {
        // mBinding must already be inflated from the layout given by getLayoutId, or this cast
        // fails.
        val binding = mBinding as ScenesFragmentJunkBinding
        binding.sizeTv.visibility = View.GONE
        binding.unitTv.visibility = View.GONE
        binding.hintView.visibility = View.GONE
        // Size and unit both come from totalSize and are joined with no separator.
        val size = FileUtils.getSizeText(junkViewModel.totalSize) + FileUtils.getUnitText(junkViewModel.totalSize)
        val sceneData = (mModel as ScenesViewModel).getSceneData()
        sceneData.setResultText(
            if (ScenesManager.getInstance().isDetailMode()) {
                val builder = StringBuilder()
                StringConcat.append(byteArrayOf(), 234, builder, size)
                StringConcat.finish(byteArrayOf(), 23, builder)
            } else {
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 131)
            }
        )
        (mModel as ScenesViewModel).playEndAnim(binding.lottieView, callback)
    }

    override fun initView() {
        val binding = mBinding as ScenesFragmentJunkBinding
        val title = SpanUtils.highlight(
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 218),
            arrayOf<String>(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 177))
        )
        binding.headerLayout.titleTv.text = title
        (mModel as ScenesViewModel).stateData.observe(this, ValueConsumer(this))
        val topTitleView = binding.toolbarLayout.toolbarBg
        topTitleView.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.title = (mModel as ScenesViewModel).getSceneData().title
        // Removes the toolbar's navigation icon.
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    override fun onResult(result: Boolean) {
        resultCallback?.accept(result)
    }

    override fun showClean(callback: Consumer<Boolean>) {
        val binding = mBinding as ScenesFragmentJunkBinding
        binding.sizeTv.visibility = View.GONE
        binding.unitTv.visibility = View.GONE
        binding.hintView.visibility = View.GONE
        junkViewModel.obtainScanTask()
        // Added through the child fragment manager into task_layout, so TaskFragment is bound to
        // this fragment's lifecycle.
        FragmentSwitcher.addFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).playCleanAnim(binding.lottieView, callback)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        val cache = MemoryCache.getInstance()!!
        val key = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 190)
        val list = cache.get(key) as? List<*>
        // setAppList gets null when the cache has no entry for the key or holds something that is
        // not a List, since as? returns null instead of throwing.
        junkViewModel.setAppList(list)
        // The list is set first, so it is already in place when the base initData runs.
        super.initData()
    }

    override fun showScan(callback: Consumer<Boolean>) {
        val binding = mBinding as ScenesFragmentJunkBinding
        binding.sizeTv.visibility = View.VISIBLE
        binding.unitTv.visibility = View.VISIBLE
        // Only the scan stage shows these views, so junkSize updates from initObserver are visible
        // just while scanning.
        binding.hintView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playScanAnim(binding.lottieView, callback)
        // 一键清理扫描
        val scanTask = junkViewModel.obtainScanTask()
        (mModel as ScenesViewModel).runScan(scanTask, object : TriConsumer<Any?, Any?, Any?> {
            override fun accept(obj1: Any?, obj2: Any?, obj3: Any?) {
                // The casts throw if the callback passes values that are not Int.
                val total = obj1 as Int
                val current = obj2 as Int
                // With total 10, current 9 gives 9 >= 9 and ends the scan animation, while current
                // 8 does not.
                if (current >= total - 1) {
                    (mModel as ScenesViewModel).finishScanAnim(
                        (mBinding as ScenesFragmentJunkBinding).lottieView,
                        callback
                    )
                }
            }
        })
    }

    /**
     * 初始化View的监听
     */
    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never touch
        // a stale binding.
        junkViewModel.junkSize.observe(viewLifecycleOwner) {
            val binding = mBinding as ScenesFragmentJunkBinding
            binding.sizeTv.text = FileUtils.getSizeText(it)
            binding.unitTv.text = FileUtils.getUnitText(it)
        }
    }

    /**
     * Same cast as the local bindings in each method, and it fails the same way before inflation.
     */
    val binding get() = mBinding as ScenesFragmentJunkBinding

    companion object {
        /** The one-key junk clean scene; [resultCallback] gets whether it went through. */
        fun newInstance(resultCallback: Consumer<Boolean>?) = JunkSceneFragment().apply { this.resultCallback = resultCallback }

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 182)
        }
    }
}
