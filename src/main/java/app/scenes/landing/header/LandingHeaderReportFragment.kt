/*
 * Fills a landing header with a total size, a clean count, duration labels and figures derived
 * from that size, and optionally a top-scene highlight. The sizes and the top scene come from the
 * activity-scoped ScenesViewModel, and the fragment-scoped state object holds the total for later
 * use. initView reads state.unit, which initData assigns, so initData has to run first. The
 * highlight view is kept in headerView so that both the layout callback and onDestroyView can
 * remove it.
 */
package app.scenes.landing.header

import OOO0O00.oOOo00oO.o00Ooo0o

import android.view.View

import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import app.di.AppGraph
import app.util.FileUtils
import app.settings.prefs.PrefsStore
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.module.scenes.R
import app.module.scenes.databinding.ScenesFragmentLandingHeaderReportBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.guide.LottieHighlighter
import app.scenes.landing.header.DurationFormatter as HeaderReportViewModel
import app.scenes.landing.header.SceneButtonClickListener as TopSceneClickListener
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as InlineHelper
import app.util.codec.StringDecoder

class LandingHeaderReportFragment : SimpleBindingFragment() {

    /**
     * Scoped to this fragment through the default factory, so it is separate from the
     * activity-scoped model returned by getViewModel.
     */
    val state: HeaderReportViewModel by lazy {
        ViewModelProvider(this).get(HeaderReportViewModel::class.java)
    }

    private val helper: LottieHighlighter by lazy { LottieHighlighter() }

    private var headerView: View? = null

    /**
     * Casts the base class binding, so it only works while the layout matches getLayoutId.
     */
    private val binding: ScenesFragmentLandingHeaderReportBinding
        get() = mBinding as ScenesFragmentLandingHeaderReportBinding

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_landing_header_report

    override fun getViewModel(): UiEventViewModel {
        // Uses the activity as owner, so every caller in the same activity with this factory gets
        // the same ScenesViewModel instance.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        // The total is converted to a string and then parsed back into a Long.
        val totalUnit = (mModel as ScenesViewModel).getScenesManager().totalBytes.toString().toLong()
        state.unit = totalUnit
        var unit = totalUnit
        // the stored value is shown instead when it is larger
        val storedUnit = PrefsStore.getLong(StringDecoder.decode(byteArrayOf(), 225), 0L)
        // If the stored value is equal or smaller, the current total is written back under a key
        // from a different decode call. For example, stored 30 and current 50 writes 50.
        if (storedUnit <= unit) {
            PrefsStore.putLong(StringDecoder.decode(byteArrayOf(), 115), unit)
        } else {
            unit = storedUnit
        }
        // Set before observe is called. LiveData still delivers this value to the observer once
        // the fragment is started.
        state.values.value = unit
        // Observed with the fragment as the lifecycle owner. Every later change of values rebuilds
        // the accumulated-size text.
        state.values.observe(this, Observer<Long> {
            val formatUnitSize = FileUtils.formatSizeValue(it)
            val formatUnit = FileUtils.formatSizeUnit(it)

            val accumulatedView = binding.tvAccumulatedSize
            accumulatedView.text = InlineHelper.newBuilder(byteArrayOf(), 139, accumulatedView)
                .append(StringDecoder.decode(byteArrayOf(), 89)).append(formatUnitSize).append(formatUnit)
                .append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 30)).toString()
        })
    }

    override fun initView() {
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 51))
        val cleanSize = (mModel as ScenesViewModel).getScenesManager().cleanSize
        // When cleanSize equals the decoded value, a fixed decoded title is shown. Otherwise the
        // number is appended through appendAndBuild.
        val titleCleanSize = if (o00Ooo0o.oo0OoOOo(byteArrayOf(), 176) == cleanSize) {
            StringDecoder.decode(byteArrayOf(), 44)
        } else {
            InlineHelper.appendAndBuild(byteArrayOf(10, 121), 103, StringBuilder().append(cleanSize.toString()))
        }

        binding.tvCleanSize.text = titleCleanSize

        val totalUnitSize = state.unit
        val formatUnitSize = FileUtils.formatSizeValue(totalUnitSize)
        val formatUnit = FileUtils.formatSizeUnit(totalUnitSize)
        binding.tvJunkSize.text = formatUnitSize
            .plus(formatUnit)
            .plus(StringDecoder.decode(byteArrayOf(), 239))

        // make value
        val randomValue = totalUnitSize / (Math.random() + 4)
        // Math.random() is in [0,1), so the divisor is in [4,5). For a 100 MiB total this gives
        // between 20 and 25 MiB.
        val randomUnit = randomValue.roundToLong()
        val randomUnitSize = FileUtils.formatSizeValue(randomUnit)
        val randomUnitFormat = FileUtils.formatSizeUnit(randomUnit)
        binding.tvMemorySize.text = randomUnitSize.plus(randomUnitFormat).plus(o00Ooo0o.oo0OoOOo(byteArrayOf(), 220))

        // set time value
        val secondDuration = state.formatDuration(state.secondThreshold)
        val thirdDuration = state.formatDuration(state.thirdThreshold)
        val firstDuration = state.formatDuration(state.firstThreshold)
        val secondView = binding.tvSecondDuration
        secondView.text = InlineHelper.newBuilder(byteArrayOf(), 190, secondView)
            .append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 28)).append(secondDuration).toString()
        val thirdView = binding.tvThirdDuration
        thirdView.text = InlineHelper.newTextBuilder(byteArrayOf(), 10, thirdView)
            .append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 254)).append(thirdDuration).toString()
        val firstView = binding.tvFirstDuration
        firstView.text = InlineHelper.newBuilder(byteArrayOf(), 140, firstView)
            .append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 201)).append(firstDuration).toString()

        // piecewise mapping of the total size to the displayed value
        val temperature = when (totalUnitSize) {
            in 0..8 * 1024 * 1024L -> (totalUnitSize.toFloat() / (8 * 1024 * 1024) * 10 + 0).roundToInt().toString()
            in 1 + 8 * 1024 * 1024..4 * 8 * 1024 * 1024L -> ((totalUnitSize - 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 3 * 10 + 10).roundToInt().toString()
            in 1..10 * 8 * 1024 * 1024L -> ((totalUnitSize - 4 * 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 6 * 10 + 20).roundToInt().toString()
            in 1 + 10 * 8 * 1024 * 1024..20 * 8 * 1024 * 1024L -> ((totalUnitSize - 10 * 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 10 * 10 + 30).roundToInt().toString()
            in 1 + 20 * 8 * 1024 * 1024..50 * 8 * 1024 * 1024L -> ((totalUnitSize - 20 * 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 30 * 10 + 40).roundToInt().toString()
            in 1 + 50 * 8 * 1024 * 1024..100 * 8 * 1024 * 1024L -> ((totalUnitSize - 50 * 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 25 * 10 + 50).roundToInt().toString()
            in 1 + 100 * 8 * 1024 * 1024..200 * 8 * 1024 * 1024L -> ((totalUnitSize - 100 * 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 100 * 15 + 70).roundToInt().toString()
            in 1 + 200 * 8 * 1024 * 1024..500 * 8 * 1024 * 1024L -> ((totalUnitSize - 200 * 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 300 * 13 + 85).roundToInt().toString()
            else -> StringDecoder.decode(byteArrayOf(), 13)
        }
        val temperatureView = binding.tvTemperature
        val temperatureBuilder = InlineHelper.newTextBuilder(byteArrayOf(), 209, temperatureView)
        InlineHelper.appendWith(byteArrayOf(), 155, temperatureBuilder, temperature)
        temperatureView.text = temperatureBuilder.append(StringDecoder.decode(byteArrayOf(), 141)).toString()

        if (ScenesManager.getInstance().isTopSceneEnabled()) {
            binding.layoutTopScene.visibility = View.VISIBLE
            // A null list gives a null topScene. The name is then null too, and the TextView shows
            // no text.
            val topScene = (mModel as ScenesViewModel).getTopSceneHelper().getLastHighScene()?.get(0)
            val sceneName =
                if (topScene != null) (mModel as ScenesViewModel)
                    .getTopSceneHelper()
                    .getSceneName(topScene) else null

            binding.tvTopScene.text = sceneName
            binding.tvTopScene.setOnClickListener(TopSceneClickListener(this, topScene))
            // Runs after the next layout pass, or right away if the view is already laid out. The
            // old highlight is removed first, so repeated calls leave only one.
            binding.tvTopScene.doOnLayout {
                helper.remove(headerView)
                headerView = helper.show(
                    binding.layoutTopScene,
                    binding.layoutContent,
                    20,
                    (InlineHelper.displayMetrics(
                        byteArrayOf(),
                        200,
                        AppGraph.baseAppComponent.getContext().resources
                    ).density * -30.0f + 0.5f).toInt(),
                    100f
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the highlight created in initView's layout callback, so it does not outlive the
        // view.
        helper.remove(headerView)
    }
}
