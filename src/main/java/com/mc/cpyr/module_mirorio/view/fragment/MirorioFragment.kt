/*
 * Runs a scratch-card page on top of an activity-scoped AwardViewModel. initLayout subscribes to
 * the view model's LiveData to show marquee messages and the ad, red-packet, award and gift
 * dialogs, and sets up a throttled scratch button and the coin-count animator. When the Lottie
 * view finishes playing, animatorListener updates the view model's counters, raises an award event
 * or applies the award, and saves the scratch record as JSON through CacheManager. applyProgress
 * animates the gold view from the last shown value to the current gold and plays a shared coin
 * sound.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.di.AppGraph
import com.lib.base.common.data.cache.CacheManager
import app.core.log.Logs
import app.ui.base.core.ViewModelBindingFragment
import com.mc.cpyr.lib_common.base.ToastEvent
import com.mc.cpyr.lib_common.dialog.AdLoader
import app.ad.countdown.dialog.AwardDialogFragment
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.ad.countdown.dialog.GiftBigDialogFragment
import app.ad.countdown.dialog.LotteryRedPacketFragment
import app.lib.common.base.anim.startScaleAnim
import app.ad.reward.AdLoader as GameDialogManager
import app.award.model.GaugeController
import com.app.network.state.monitor.AppNetwork
import app.lottery.goldfly.FlyAnimHelper
import app.lottery.goldfly.SoundPlayer
import com.mc.cpyr.lib_common.utils.Model
import app.lottery.goldfly.LottieConfig
import app.lottery.goldfly.StatsReporter
import app.lottery.goldfly.DateUtils
import app.animation.effect.AccelerateFloatAnimator
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.animation.effect.LifecycleAnimator
import app.animation.effect.SetAnimator
import app.animation.effect.AccelerateFloatAnimatorB
import app.animation.effect.ValueAnimatorDriver
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.ui.marquee.anim.MarqueeStartRunnable
import app.sync.tuning.Tuning
import game.award.viewmodel.AwardViewModel
import game.award.viewmodel.LoadErrorAction
import game.award.viewmodel.NoOpAction
import cn.wpandroideb.lictsalloy.vs.R
import app.module.scratch.layout.databinding.GameScratchFragmentBinding
import app.mirorio.lottie.AdStatusHandler
import app.mirorio.lottie.AdRewardCallback
import app.mirorio.lottie.MirorioUpdateCallback
import app.mirorio.lottie.FragmentRestartAction
import app.mirorio.lottie.WalletBalanceObserver
import app.mirorio.lottie.CacheResetAction
import app.mirorio.lottie.ScratchLayoutListener
import app.mirorio.lottie.ScratchOverlayAnimatorListener
import app.animation.effect.AnimationEvent
import androidx.lifecycle.MutableLiveData
import app.util.codec.StringDecoder
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as TextDecoder
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/mirorio/pages/home")
class MirorioFragment : ViewModelBindingFragment<GameScratchFragmentBinding, AwardViewModel>() {

    /**
     * The last gold value shown. applyProgress uses it as the start of the next animation and then
     * overwrites it, so the first animation starts from 0.
     */
    var progress: Float = 0f

    override fun initViewModel() = viewModel

    /**
     * The observers use the fragment as lifecycle owner, so they stop when it is destroyed even
     * though the view model outlives it in the activity.
     */
    override fun initLayout() {
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 66))
        binding.content.viewModel = viewModel
        viewModel.marqueeMessages.observe(this) {
            val marqueeView = binding.content.marqueeView
            // An empty list leaves the current messages in place; the start runnable is posted so
            // it runs after the view has taken the new messages.
            if (it.isNotEmpty()) {
                marqueeView.setMessages(it)
                marqueeView.post(
                    MarqueeStartRunnable(
                        marqueeView,
                        marqueeView.inAnimResId,
                        marqueeView.outAnimResId
                    )
                )
            }
        }
        viewModel.scratchState.observe(this) {
        }
        // The anonymous AwardStatusCallback is handed to AdStatusHandler with the award type, so
        // each award event first goes through an ad request on the child fragment manager.
        viewModel.awardDialogEvent.observe(this, object : AwardStatusCallback() {
            override fun onChanged(type: GameAwardType) {
                GameDialogManager.requestAd(
                    StringDecoder.decode(byteArrayOf(), 133),
                    childFragmentManager,
                    AdStatusHandler(this, type)
                )
            }
        })
        viewModel.showRewardDialog.observe(this) {
            // tracker is lazy, so the first dialog shown creates the AdLoader for this fragment.
            tracker.show(
                LotteryRedPacketFragment.newInstance(5),
                parentFragmentManager,
                TextDecoder.decode(byteArrayOf(), 86),
                AdRewardCallback(this, it)
            )
        }
        viewModel.showAwardDialog.observe(this) {
            tracker.show(
                AwardDialogFragment.newInstance(it),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 94),
                MirorioUpdateCallback(this)

            )
        }
        viewModel.showGiftDialog.observe(this) {
            tracker.show(
                GiftBigDialogFragment.newInstance(it),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 46),
                FragmentRestartAction(this)

            )
        }
        // isChecked only mirrors the checkbox state here.
        binding.content.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> this.isChecked = isChecked }
        // type is fixed, so the branch below is chosen by the ordinal of AnimType.VALUE; an
        // ordinal above 3 throws.
        val type = AnimType.VALUE
        val onAnimValue = object : WalletOwner() {
            override fun invoke(data: MutableLiveData<AnimationEvent>) {
                // Events from the animator are observed with the fragment's lifecycle and handled
                // by WalletBalanceObserver.
                data.observe(this@MirorioFragment, WalletBalanceObserver(this))
            }
        }
        //按动画类型创建金币数值动画
        val anim: LifecycleAnimator = when (type.ordinal) {
            0 -> ValueAnimatorDriver(this, onAnimValue)
            1 -> SetAnimator(this, onAnimValue)
            2 -> AccelerateFloatAnimator(this, onAnimValue)
            3 -> AccelerateFloatAnimatorB(this, onAnimValue)
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        // This must be set before the applyProgress call at the end of initLayout, or the safe
        // call there skips the animation.
        animController = anim
        // This listener ties the end of each Lottie playback to the scratch bookkeeping below.
        binding.content.lottieView.addAnimatorListener(animatorListener)
        val onScratchClick = object : (Unit) -> Unit {
            override fun invoke(unit: Unit) {
                // When offline, the user only gets a toast and no request is made.
                if (!AppNetwork.isConnected) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.network_cnn_err),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The result is observed on the main thread because CacheResetAction handles
                    // each item against the fragment.
                    val request = LottieAnimObservable(
                        LottieAnim(
                            StringDecoder.decode(byteArrayOf(), 16),
                            TextDecoder.decode(byteArrayOf(), 212)
                        )
                    ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    request.subscribeBy(
                        onNext = CacheResetAction(this@MirorioFragment)
                    )
                }
            }
        }
        //按钮点击一秒内只响应一次
        val clicks = binding.content.btnScratch.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
        clicks.subscribeBy(onNext = onScratchClick)
        // Back finishes the activity and then sends a local broadcast through the app-wide
        // context, which stays valid after the activity is gone. Wallet only finishes the
        // activity.
        binding.headerToolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppGraph.baseAppComponent.context())
                    .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 233)))

            }

            override fun onWalletClick() {
                requireActivity().finish()

            }

        })
        // ScratchLayoutListener is given the fragment, so it can react when the button's layout
        // changes.
        binding.content.btnScratch.addOnLayoutChangeListener(ScratchLayoutListener(this))
        binding.content.btnScratch.startScaleAnim(this)
        applyProgress()
    }

    /**
     * Example: progress 0 and currentGold 120 animate ivGold from 0 to 120 over 1000 ms and store
     * 120, so the next call starts from 120. The MediaPlayer is created once from the application
     * context and kept in SoundPlayer, so later calls and other instances reuse it.
     */
    fun applyProgress() {
        val from: Float = progress
        progress = GaugeController.getInstance().currentGold()
        //执行动画
        animController?.animate(
            binding.content.ivGold,
            1000L,
            from,
            progress
        )
        val context = requireContext()
        if (SoundPlayer.mediaPlayer == null) {
            SoundPlayer.mediaPlayer = MediaPlayer.create(
                context.applicationContext,
                com.mc.cpyr.lib_common.R.raw.libcommon_gold
            )
        }
        SoundPlayer.mediaPlayer?.start()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameScratchFragmentBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return GameScratchFragmentBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so returning to the page reports again.
        StatsReporter.report(Model.SCRATCH)
    }


    companion object {

        @JvmStatic
        fun startScratch(fragment: MirorioFragment){
             fragment.apply {
                 if(binding.content.ivGold.isVisible.not())
                     binding.content.ivGold.visibility = View.VISIBLE

                 FlyAnimHelper.startFly(
                     binding.flyContainer,
                     binding.content.ivGold,
                     binding.headerToolbar.getGoldView(),
                     4,
                     ScratchOverlayAnimatorListener(this)
                 )
             }
        }
    }

    var animController: LifecycleAnimator? = null

    /**
     * The button is disabled while the Lottie view plays, so a second scratch can't start
     * mid-animation. It is enabled again when the animation ends.
     */
    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.content.btnScratch.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.content.btnScratch.isEnabled = true
            with(viewModel) {
                // The pre-decrement runs even when no scratches are left. With remainingCount 1 it
                // becomes 0 and the scratch counts. With 0 it becomes -1, only a toast is shown,
                // and later taps keep pushing the count down.
                if (--remainingCount < 0) {
                    toastEvent.value = ToastEvent(TextDecoder.decode(byteArrayOf(), 16))
                } else {
                    scratchCount++
                    scratchState.value = true
                    val awardType = repository.awardPicker.next() as GameAwardType
                    //每刮四次弹出一次奖励弹窗
                    if (scratchCount % 4 == 0) {
                        awardDialogEvent.value = awardType
                    } else {
                        applyAward(awardType)
                    }
                    // The count is written into record before the new-day check below runs.
                    record.remaining = remainingCount
                    remainingText.value = TextDecoder.decode(byteArrayOf(), 182) + remainingCount + ""
                    val key = TextDecoder.decode(byteArrayOf(), 225)
                    val currentRecord = record
                    //跨天后重置记录
                    if (DateUtils.isNewDay(currentRecord.timestamp)) {
                        Logs.tag(TextDecoder.decode(byteArrayOf(), 205)).d(
                            TextDecoder.decode(byteArrayOf(), 123)
                                    + Tuning::class.java.simpleName
                                    + TextDecoder.decode(byteArrayOf(), 178)
                        )
                        Logs.tag(TextDecoder.decode(byteArrayOf(), 205)).d(
                            TextDecoder.decode(byteArrayOf(), 32) + currentRecord.timestamp
                                    + StringDecoder.decode(byteArrayOf(), 19) + System.currentTimeMillis()
                                    + StringDecoder.decode(byteArrayOf(), 46)
                        )
                        currentRecord.reset()
                    }
                    //保存刮卡记录
                    val json = AppGraph.baseAppComponent.gson().toJson(currentRecord)
                    // The write runs on the io scheduler and is tracked by the view model. Success
                    // is ignored and errors go to LoadErrorAction.
                    addDisposable(
                        CacheManager.getInstance().put(key, json)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(NoOpAction, LoadErrorAction(this))
                    )
                }
            }
            // Rewinding to progress 0 makes the next scratch play from the first frame.
            binding.content.lottieView.cancelAnimation()
            binding.content.lottieView.progress = 0f
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    val stateHolder by lazy {
        LottieConfig()
    }
    val tracker by lazy {
        AdLoader(
            this
        )
    }
    /**
     * Scoped to the activity with NewInstanceFactory, so fragments in the same activity share one
     * instance. First access needs the fragment to be attached, because of requireActivity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AwardViewModel::class.java)
    }

    var isChecked: Boolean = false

    /** The award observer as its ad callback ([AdStatusHandler]) reaches the page. */
    abstract inner class AwardStatusCallback : Observer<GameAwardType> {
        val outer: MirorioFragment get() = this@MirorioFragment
    }

    /** The coin-count animation's block as the wallet observer ([WalletBalanceObserver]) reaches the page. */
    abstract inner class WalletOwner : (MutableLiveData<AnimationEvent>) -> Unit {
        val outer: MirorioFragment get() = this@MirorioFragment
    }

    /**
     * Makes the binding available to the helper classes that receive this fragment.
     */
    val viewBinding: GameScratchFragmentBinding get() = binding

    /**
     * Each read wraps the same stateHolder instance in a new, already-initialized Lazy, and
     * creates stateHolder on first access.
     */
    val defaultState: Lazy<LottieConfig> get() = lazyOf(stateHolder)

    /**
     * Shortcut for the companion method, applied to this fragment.
     */
    fun startScratch() = startScratch(this)

}
