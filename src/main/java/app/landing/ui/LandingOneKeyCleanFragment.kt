/*
 * Shows a landing screen for one scene: a two-part Lottie animation, a title and subtitle, a
 * description with enlarged or colored highlights, and a button that launches the scene. initView
 * first calls hideSceneViews, which hides the title and subtitle, plays frames 0–30 and places a
 * LottieHighlighter overlay over the action button. CleanAnimatorEndListener then hands off to
 * startCleanAnimation, which shows the texts and plays frames 30–268. Scene data comes from an
 * activity-scoped ScenesViewModel, and only the first scene id and first item are used. adView
 * links the overlay's creation to its removal in onDestroyView.
 */
package app.landing.ui

import OOO0O00.oOOo00oO.o00Ooo0o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import app.ads.feed.NativeAdAdapter
import app.ads.model.AdKey
import app.base.mvvm.BaseBindingFragment
import app.guide.LottieHighlighter
import app.landing.ui.AdStatusConsumer as AdScheduler
import com.app.scenes.R
import com.app.scenes.databinding.LandingBinding
import app.permission.autostart.common.EventReporter
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.di.AppGraph
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils

class LandingOneKeyCleanFragment : BaseBindingFragment<LandingBinding, ScenesViewModel>() {

    /**
     * Handle to the overlay returned by showOver, kept so that a later showOver or onDestroyView
     * can first remove it from its parent. It stays null until the button has been laid out.
     */
    private var adView: View? = null
    /**
     * Created on first access, and the same instance both places and removes the overlay.
     */
    private val viewModelLazy by lazy { LottieHighlighter() }
    private val adManagerLazy by lazy {
        MultiTypeAdapter().apply {
            register(AdKey::class, NativeAdAdapter(requireActivity(), AdScheduler))
        }
    }

    /**
     * The model is scoped to the activity, so every fragment of that activity that asks for
     * ScenesViewModel this way gets the same instance and scene state.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_one_key_clean
    }

    /**
     * Links the first animation segment to the second. Both end and cancel lead to
     * startCleanAnimation, so the title and subtitle become visible even if the intro is
     * cancelled.
     */
    private class CleanAnimatorEndListener(
        private val lottieView: LottieAnimationView,
        private val fragment: LandingOneKeyCleanFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Listeners are cleared before the next segment starts; otherwise the end of the
            // second segment would fire this listener again and restart that segment in a loop.
            lottieView.removeAllAnimatorListeners()
            startCleanAnimation(fragment)
        }
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
            startCleanAnimation(fragment)
        }
    }

    override fun initView() {
        hideSceneViews()
        // The texts are set while hidden and only appear once startCleanAnimation runs.
        mBinding.titleText.text = mModel.getSceneStateInfo().title
        mBinding.subtitleText.text = mModel.getSceneStateInfo().subtitle
        // Only index 0 is read. A null list yields null here, but an empty list would throw on
        // get(0).
        val sceneContent = mModel.getSceneItems()?.get(0)?.content
        val sceneId = mModel.getSceneManager().getSceneIds()?.get(0)
        // 直接展示按钮文案
        val sceneName = sceneId?.let {
            mModel.getSceneManager().getSceneName(it)
        }
        // With no scene id the button text is null.
        mBinding.actionButton.text = sceneName

        // When sceneId is null nothing is launched; for id 19 the refresh event is sent before the
        // launch.
        mBinding.actionButton.setOnClickListener {
            // 点击上报
            if (sceneId == 19) {
                EventReporter.sendRefresh()
            }
            sceneId?.let { ScenesManager.instance().launch(requireContext(), it) }
        }
        // 随机数
        val randomNumber = (400..700).random()

        // Scene ids without a branch fall back to the first item's description, which may be null.
        mBinding.descText.text = when (sceneId) {
            2 -> {
                highlightKeys(o00Ooo0o.oo0OoOOo(byteArrayOf(), 93))
            }
            21 -> {
                // The builder is filled with randomNumber and then built into the full text. The
                // key is built separately from a builder that holds only the number's digits, so
                // the highlight lands on text derived from that number.
                val builder = StringBuilder()
                SpanUtils.appendLabelAndNumber(byteArrayOf(), 122, builder, randomNumber)
                val content = SpanUtils.appendLabelAndBuild(byteArrayOf(), 83, builder)
                val key = SpanUtils.appendLabelAndBuild(byteArrayOf(), 103, StringBuilder().append(randomNumber))
                // Color.parseColor throws IllegalArgumentException when the string is not a
                // recognised color, which would abort initView.
                highlightKey(content, key, Color.parseColor(o00Ooo0o.oo0OoOOo(byteArrayOf(), 68)))
            }
            22 -> {
                highlightKeys(Base64KeyDecoder.decrypt2(byteArrayOf(), 62))
            }
            23 -> {
                highlightKeys(o00Ooo0o.oo0OoOOo(byteArrayOf(), 88))
            }
            24 -> {
                highlightKeys(o00Ooo0o.oo0OoOOo(byteArrayOf(), 100))
            }
            6 -> {
                highlightKeys(Base64KeyDecoder.decrypt2(byteArrayOf(), 127))
            }
            12 -> {
                highlightKeys(o00Ooo0o.oo0OoOOo(byteArrayOf(), 171))
            }
            25 -> {
                val builder = StringBuilder()
                SpanUtils.appendTextAndNumber(byteArrayOf(), 113, builder, randomNumber)
                val content = SpanUtils.appendTextAndBuild(byteArrayOf(), 250, builder)
                val key = SpanUtils.appendTextAndBuild(byteArrayOf(), 148, StringBuilder().append(randomNumber))
                highlightKey(content, key, Color.parseColor(Base64KeyDecoder.decrypt2(byteArrayOf(), 119)))
            }
            19 -> {
                // Both keys are searched in the same content; if the first is missing, the second
                // is never tried.
                highlightKeys(Base64KeyDecoder.decrypt2(byteArrayOf(), 119),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 207))
            }
            else -> {
                sceneContent?.description
            }
        }
    }

    // 高亮显示关键字符串的方法
    private fun highlightKeys(content: String, vararg keys: String?): SpannableString {
        // Each found key gets a 24dp AbsoluteSizeSpan over its first occurrence only, and later
        // repeats keep normal size. Example: content "save 512 MB" with key "512" gives startIndex
        // 5 and a span from 5 to 8.
        val spannableString = SpannableString(content)
        for (key in keys) {
            // A null key is skipped without ending the loop, while an empty key matches at 0 and
            // gets a zero-length span.
            key?.let {
                val startIndex = content.indexOf(it)
                // On a miss the method returns at once and keeps the spans already set for earlier
                // keys.
                if (startIndex < 0) {
                    // 找不到关键字时停止处理后续关键字
                    return spannableString
                }
                spannableString.setSpan(
                    AbsoluteSizeSpan(24, true),
                    startIndex,
                    startIndex + it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    // 高亮显示单个关键字符串并设置颜色
    private fun highlightKey(content: String, key: String?, color: Int): SpannableString {
        val spannableString = SpannableString(content)
        // A color of 0 skips all styling, and Color.parseColor returns 0 for fully transparent
        // black, so that color leaves the text plain. Unlike highlightKeys, size and color cover
        // the same range.
        if (key != null && color != 0) {
            val startIndex = content.indexOf(key)
            if (startIndex >= 0) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(24, true),
                    startIndex,
                    startIndex + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setColorSpan(
                    color,
                    spannableString,
                    startIndex,
                    startIndex + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    private fun hideSceneViews() {
        mBinding.titleText.visibility = View.GONE
        mBinding.subtitleText.visibility = View.GONE
        // repeatCount 1 plays the 0–30 range twice before onAnimationEnd fires, and the setting
        // stays in place for the later 30–268 segment.
        mBinding.animationView.apply {
            setAnimation(o00Ooo0o.oo0OoOOo(byteArrayOf(), 5))
            speed = 1.0f
            repeatCount = 1
            setMinAndMaxFrame(0, 30)
            addAnimatorListener(CleanAnimatorEndListener(this, this@LandingOneKeyCleanFragment))
            playAnimation()
        }
        mBinding.actionButton.let { button ->
            if (button.isLaidOut && !button.isLayoutRequested) {
                // Removing any previous overlay first keeps a repeated call from stacking two
                // overlays.
                viewModelLazy.removeFromParent(adView)
                // The offset converts 5dp to pixels with rounding: density 2.75 gives 13.75 + 0.5
                // = 14.25, which truncates to 14 px.
                adView = viewModelLazy.showOver(
                    mBinding.contentLayout,
                    mBinding.actionButton,
                    9,
                    (SpanUtils.getDisplayMetrics(
                        byteArrayOf(),
                        200,
                        AppGraph.baseAppComponent.application().resources
                    ).density * 5.0f + 0.5f).toInt(),
                    150f
                )
            } else {
                button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener unregisters itself on its first call, so the overlay is
                        // placed once and not on every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        viewModelLazy.removeFromParent(adView)
                        adView = viewModelLazy.showOver(
                            mBinding.contentLayout,
                            mBinding.actionButton,
                            9,
                            (SpanUtils.getDisplayMetrics(
                                byteArrayOf(),
                                200,
                                AppGraph.baseAppComponent.application().resources
                            ).density * 5.0f + 0.5f).toInt(),
                            150f
                        )
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay placed by hideSceneViews so it does not outlive this view; adView is
        // still null here if the button was never laid out.
        viewModelLazy.removeFromParent(adView)
    }

    override fun initData() {
        // 不处理额外的初始化
    }
    companion object {
        /**
         * Called from the nested listener, so it reaches the views through the passed fragment's
         * mBinding.
         */
        private fun startCleanAnimation(fragment: LandingOneKeyCleanFragment) {
            fragment.mBinding.titleText.visibility = View.VISIBLE
            fragment.mBinding.subtitleText.visibility = View.VISIBLE
            fragment.mBinding.animationView.apply {
                // 播放最后一部分动画：从30帧到268帧
                setMinAndMaxFrame(30, 268)
                playAnimation() // 播放动画由当前的帧区间决定
            }
        }
    }
}
