/*
 * Runs the lottery dial page. It loads config into an activity-scoped LotteryViewModel, binds the
 * award grid and countdown to that model's LiveData, and turns each spin into a weighted prize
 * draw. A spin goes through spinClicked, which lowers the countdown, picks an entry from a
 * WeightedPool and advances step progress. The lotteryResult observer then rotates the prize view
 * by the entry's weight through rotateToPrize. Follow-up dialogs go through the AdLoader in
 * requestSpin, which ends either in the coin fly animation or, with auto lottery on, in another
 * spin click. Both animators are made in initData and cleared in onDestroyView, so the effect
 * methods skip animation while they are null.
 */
package com.mc.cpyr.module_lottery.mvvm

import OOO0O00.oOOo00oO.o00Ooo0o
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.base.lib.common.net.api.ApiClient
import app.core.log.Logs
import app.core.log.Logs.Logger as AdLogger
import app.ad.reward.AdLoader as AdLoaderManager
import app.ui.base.core.ViewModelBindingFragment
import com.mc.cpyr.lib_common.base.ToastEvent
import app.award.model.GaugeController
import com.mc.cpyr.lib_common.dialog.AdLoader
import app.ad.countdown.dialog.AwardDialogFragment
import app.ad.countdown.dialog.GiftBigDialogFragment
import app.ad.countdown.dialog.LotteryRedPacketFragment
import com.app.network.state.monitor.AppNetwork
import app.storage.mmkv2.MmkvStore
import app.lottery.goldfly.FlyAnimHelper
import app.lottery.goldfly.SoundPlayer
import app.lottery.goldfly.StatsReporter
import app.animation.effect.ValueAnimatorDriver
import app.animation.effect.LifecycleAnimator
import app.animation.effect.AccelerateFloatAnimator
import app.animation.effect.SetAnimator
import app.animation.effect.AccelerateFloatAnimatorB
import cn.wpandroideb.lictsalloy.vs.R
import app.module.game.lottery.databinding.ActiveStatus as GameLotteryFragmentDialBinding
import app.sync.config.SyncConfig
import app.lottery.adapter.LotteryAwardAdapter
import app.lottery.viewmodel.LotteryViewModel
import app.lottery.viewmodel.LotteryDataConsumer
import app.lottery.viewmodel.LotteryErrorConsumer
import app.lottery.wiring.FragmentAnimatorListener
import app.lottery.wiring.LotteryItemClickListener
import app.lottery.wiring.LotteryPageHolder
import app.lottery.wiring.LotteryStateObserver
import app.lottery.wiring.LotteryWalletHolder
import app.lottery.wiring.WalletGoldObserver
import app.animation.effect.AnimationEvent
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.analytics.throttle.WeightedPool
import app.ui.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import cn.wpandroideb.lictsalloy.vs.R as CommonR

@Route(path = "/lottery/dial")
class LotteryFragment : ViewModelBindingFragment<GameLotteryFragmentDialBinding, LotteryViewModel>() {

    companion object {
        const val DEFAULT_MODE = 0

        /** The order of this page's animator branches below (its compiled switch over [AnimType]). */
        private val ANIM_BRANCHES = listOf(AnimType.ROTATION, AnimType.SCALE, AnimType.TRANSLATE, AnimType.VALUE)

        fun getLogger(fragment: LotteryFragment): AdLogger = fragment.logger()

        /**
         * Spins the view through several turns to an end angle picked by prizeIndex, which is the
         * drawn entry's weight, and stores that angle modulo 360 as the next start. For example,
         * weight 15 ends at 1755 = 4×360 + 315, so currentAngle becomes 315. Any other index
         * leaves the view and currentAngle unchanged.
         */
        private fun rotateToPrize(fragment: LotteryFragment, prizeIndex: Int, binding: View) {
            when (prizeIndex) {
                15 -> {
                    fragment.logger().debug(o00Ooo0o.oo0OoOOo(byteArrayOf(), 109))
                    fragment.animateRotation(binding, fragment.currentAngle, 1755f)
                    fragment.currentAngle = 315f
                }
                25 -> {
                    fragment.logger().debug(o00Ooo0o.oo0OoOOo(byteArrayOf(), 148))
                    fragment.animateRotation(binding, fragment.currentAngle, 1620f)
                    fragment.currentAngle = 180f
                }
                60 -> {
                    fragment.logger().debug(o00Ooo0o.oo0OoOOo(byteArrayOf(), 154))
                    fragment.animateRotation(binding, fragment.currentAngle, 1710f)
                    fragment.currentAngle = 270f
                }
            }
        }

        /**
         * Animates ivLight from the gold value saved by the previous call to the current
         * GaugeController gold, then saves that value for the next call. The animation is skipped
         * once onDestroyView has nulled valueAnimator. The shared MediaPlayer is created from the
         * application context on first use and reused until onDestroyView releases it.
         */
        fun playWinEffect(fragment: LotteryFragment) {
            val from = fragment.lastAngle
            val to = GaugeController.getInstance().getGold()
            fragment.lastAngle = to
            fragment.valueAnimator?.run {
                val view = fragment.binding.ivLight
                start(view, 1000L, from, to)
            }
            val context = fragment.requireContext()
            if (SoundPlayer.mediaPlayer == null) {
                SoundPlayer.mediaPlayer = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
            }
            SoundPlayer.mediaPlayer?.start()
        }

        /**
         * Chooses the follow-up for a drawn weight. 60 and 25 open an award or gift dialog through
         * the AdLoader and fly coins when it finishes. 15 goes through requestSpin with mode and
         * odd. Null or any other value does nothing.
         */
        fun showSpinDialog(
            fragment: LotteryFragment,
            prizeIndex: Int?,
            odd: Float,
            mode: Int = 5
        ) {
            when (prizeIndex) {
                60 -> {
                    fragment.dialModel.loadAd(
                        AwardDialogFragment.newInstance(odd),
                        fragment.parentFragmentManager,
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 166)
                    ) { animateResultView(fragment) }
                }
                15 -> {
                    fragment.requestSpin(mode, odd)
                }
                25 -> {
                    fragment.dialModel.loadAd(
                        GiftBigDialogFragment.newInstance(odd),
                        fragment.parentFragmentManager,
                        o00Ooo0o.oo0OoOOo(byteArrayOf(), 77)
                    ) { animateResultView(fragment) }
                }
            }
        }

        /**
         * Ensures ivLight is visible, then flies 4 items from it to the gold target in the top
         * bar, reporting progress to FragmentAnimatorListener.
         */
        fun animateResultView(fragment: LotteryFragment) {
            if (fragment.binding.ivLight.visibility != View.VISIBLE) {
                fragment.binding.ivLight.visibility = View.VISIBLE
            }
            FlyAnimHelper.startFly(
                fragment.binding.rlRoot,
                fragment.binding.ivLight,
                fragment.binding.includeTop.layoutGold.ivTarget,
                4,
                FragmentAnimatorListener(fragment)
            )
        }

        /**
         * Uses !!, so it throws NullPointerException if items holds no value yet.
         */
        fun isAutoLottery(fragment: LotteryFragment): Boolean {
            return fragment.viewModel.items.value?.autoLottery!!
        }
    }

    override fun provideViewModel(): LotteryViewModel {
        return viewModel
    }

    private var valueAnimator: LifecycleAnimator? = null
    private var rotationAnimator: LifecycleAnimator? = null
    /**
     * Holds the gold value that playWinEffect last animated to, not an angle.
     */
    private var lastAngle = 0f
    /**
     * End angle of the last rotation, reduced to 0–360 and used as the start of the next one.
     */
    private var currentAngle = 0f
    var prizeIndex = 0
    private var adapter: LotteryAwardAdapter? = null
    /**
     * Last entry drawn, set by the lotteryResult observer.
     */
    var lotteryResult: WeightedPool.Entry<IntRange>? = null
    /**
     * Steps shown by the award grid; replaced on each items or awardList emission.
     */
    var items: MutableList<SyncConfig.Step> = ArrayList()

    private fun logger(): AdLogger {
        return Logs.getInstance(LotteryFragment::class.java.simpleName)
    }

    override fun initData() {

        viewModel.getLoadingDialog().debug(Base64KeyDecoder.decrypt2(byteArrayOf(), 32))
        // Hands the config request's subscription to viewModel.addDisposable. Results arrive on
        // the main thread at the data and error consumers.
        viewModel.addDisposable(
            ApiClient.instance.service()
                .getConfig(o00Ooo0o.oo0OoOOo(byteArrayOf(), 237))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LotteryDataConsumer<Any>(viewModel),
                    LotteryErrorConsumer<Any>(viewModel)
                )
        )

        // Shows an ad inside the dial's flRoot container; the callback does nothing.
        AdLoaderManager.showAd(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 151), binding.includeDial.flRoot, this,
            callback = {}
        )

        val rotationType = AnimType.ROTATION
        val rotationBlock: (MutableLiveData<AnimationEvent>) -> Unit = { angle ->
            angle.observe(this, LotteryStateObserver(LotteryPageHolder(this)))
        }
        // Maps the type to its index in ANIM_BRANCHES. ROTATION is index 0, so the rotation
        // animator is an AccelerateFloatAnimator whose event LiveData is observed by
        // LotteryStateObserver.
        rotationAnimator = when (ANIM_BRANCHES.indexOf(rotationType)) {
            0 -> AccelerateFloatAnimator(this, rotationBlock)
            1 -> SetAnimator(this, rotationBlock)
            2 -> AccelerateFloatAnimatorB(this, rotationBlock)
            3 -> ValueAnimatorDriver(this, rotationBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        val valueBlock: (MutableLiveData<AnimationEvent>) -> Unit = { value ->
            value.observe(this, WalletGoldObserver(LotteryWalletHolder(this)))
        }
        // VALUE is index 3, so gold changes are animated by a ValueAnimatorDriver whose events go
        // to WalletGoldObserver.
        valueAnimator = when (ANIM_BRANCHES.indexOf(valueType)) {
            0 -> AccelerateFloatAnimator(this, valueBlock)
            1 -> SetAnimator(this, valueBlock)
            2 -> AccelerateFloatAnimatorB(this, valueBlock)
            3 -> ValueAnimatorDriver(this, valueBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        binding.ivClose.setOnClickListener(ClickListener.instance)

        // Each items emission rebuilds the adapter on info.steps with a three-row horizontal grid
        // and reattaches both click listeners. Tapping a step requests a spin only when that step
        // is active, passing its position as the mode and 0 as the magnification.
        viewModel.items.observe(this,
            Observer { info ->
                binding.includeDial.residue.setAutoNum(info.autoNum)
                binding.includeDial.residue.setAutoLottery(info.autoLottery)
                items = info.steps
                adapter = LotteryAwardAdapter(items)
                val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
                binding.includeDial.rvAwards.layoutManager = layoutManager
                binding.includeDial.rvAwards.adapter = adapter
                adapter?.setOnItemChildClickListener(LotteryItemClickListener(this))
                adapter?.setOnItemClickListener { _, _, position ->
                    if (items[position].active) {
                        requestSpin(position, 0f)
                    }
                }
            })

        viewModel.countdown.observe(this,
            Observer { num ->
                binding.includeDial.residue.setAutoNum(num)
            })

        // spinClicked posts the steps of items.value here after changing them in place; this swaps
        // the list and refreshes the grid.
        viewModel.awardList.observe(this,
            Observer { awards ->
                items = awards
                adapter?.notifyDataSetChanged()
            })

        // The drawn entry's weight (60, 15 or 25 from spinClicked's pool) also serves as the prize
        // index that picks the end angle in rotateToPrize.
        viewModel.lotteryResult.observe(this, Observer<WeightedPool.Entry<IntRange>> { data ->
            logger().debug(Base64KeyDecoder.decrypt2(byteArrayOf(), 91) + data.weight)
            lotteryResult = data
            val weight = data.weight
            val prizeIcon = binding.includeDial.ivPrize
            rotateToPrize(this@LotteryFragment, weight, prizeIcon)
        })

        // Toggling auto lottery writes the flag straight into the current items value and then
        // resets the view model.
        binding.includeDial.residue.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.items.value?.autoLottery = isChecked
            viewModel.reset()
        })

        val btnSpin = binding.includeDial.btnSpin
        // throttleFirst lets the first click in each one-second window through and drops the rest.
        // This also applies to the performClick issued by requestSpin.
        btnSpin.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = { spinClicked() })

        // Every gold change plays the win effect.
        GaugeController.getInstance().goldLiveData().observe(this, Observer<Float> {
            playWinEffect(this)
        })
    }

    /**
     * When offline, shows a toast and does not spin. Otherwise it uses up one countdown unit,
     * draws a prize, advances step progress and then calls requestLottery.
     */
    private fun spinClicked() {
        if (!AppNetwork.connected) {
            val context = requireContext()
            val message = getString(R.string.network_cnn_err)
            ToastUtils.show(message)
            return
        }
        if (binding.includeDial.spinHint.visibility == View.VISIBLE) {
            binding.includeDial.spinHint.visibility = View.GONE
        }
        viewModel.apply {
            // With no countdown value, remainingTime is 30 and left is 29. A countdown of 0 gives
            // left = -1, which is stored in MMKV and answered with a toast event instead of a
            // spin.
            val remainingTime = countdown.value ?: 30
            val left = remainingTime - 1
            if (left < 0) {
                MmkvStore.instance.mmkv.encode(o00Ooo0o.oo0OoOOo(byteArrayOf(), 11), left)
                repository.value = ToastEvent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 182))
                return
            }
            Logs.log(Base64KeyDecoder.decrypt2(byteArrayOf(), 54))
            countdown.value = left
            // Posting the picked entry triggers the rotation observer, and the entry's weight
            // selects the end angle.
            lotteryResult.value = WeightedPool<IntRange>().apply {
                add(WeightedPool.Entry(20..50), 60)
                add(WeightedPool.Entry(60..70), 15)
                add(WeightedPool.Entry(150..200), 25)
            }.pick()
            items.value?.let {
                it.autoNum = left
                // hour counts the spins used so far. For example, with maxValue 30 and left 29,
                // hour is 1.
                val hour = it.maxValue - left
                val builder = StringBuilder()
                BuilderStrings.appendDecrypted(byteArrayOf(), 80, builder, hour)
                getLoadingDialog().debug(builder.append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 56)).toString())
                // hour below 6 advances step 0, which turns active at exactly 5. Below 16 it
                // advances step 1, active at 10. Below 31 it advances step 2, capped at 30 and
                // active at 15. From 31 on no step changes, but requestLottery still runs.
                if (hour < 6) {
                    it.steps[0].run {
                        value += 1
                        if (value == 5) {
                            active = true
                        }
                    }
                    awardList.value = it.steps
                } else if (hour < 16) {
                    it.steps[1].run {
                        value += 1
                        if (value == 10) {
                            active = true
                        }
                    }
                    awardList.value = it.steps
                } else if (hour < 31){
                    it.steps[2].run {
                        if (it.steps[2].value < 30) {
                            value += 1
                        }
                        if (value == 15) {
                            active = true
                        }
                    }
                    awardList.value = it.steps
                }
            }
            requestLottery(items.value)
        }
    }

    override fun initLayout() {
        Logs.log(Base64KeyDecoder.decrypt2(byteArrayOf(), 191))
        binding.viewModel = viewModel
    }

     /**
      * Opens the red packet dialog for mode through the AdLoader. A result of -1 leads to the
      * award dialog with magnification and then the coin fly. Any other result re-clicks spin when
      * auto lottery is on, then plays the win effect.
      */
     fun requestSpin(mode: Int, magnification: Float) {
        dialModel.loadAd(
            LotteryRedPacketFragment.newInstance(mode),
            parentFragmentManager,
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 50)
        ) { result ->
            if (result == -1) {
                dialModel.loadAd(
                    AwardDialogFragment.newInstance(magnification),
                    parentFragmentManager,
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 169)
                ) { animateResultView(this) }
            } else {
                if (isAutoLottery(this)) {
                    binding.includeDial.btnSpin.performClick()
                }
                playWinEffect(this)
            }
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameLotteryFragmentDialBinding {
        return GameLotteryFragmentDialBinding.inflate(inflater, container, false)
    }

     /**
      * Passes the angles to the rotation animator with a 2000 ms duration; does nothing once the
      * animator is null.
      */
     fun animateRotation(view: View, vararg values: Float) {
        rotationAnimator?.start(view, 2000L, *values)
    }

    /**
     * Clearing the animators makes later effect calls skip animation. Releasing and nulling the
     * shared MediaPlayer lets playWinEffect create a new one next time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.mediaPlayer?.release()
        SoundPlayer.mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the lottery model each time the page resumes.
        StatsReporter.setModel(Model.LOTTERY)
    }

     /**
      * Scoped to the activity, so fragments of the same activity share one LotteryViewModel.
      * NewInstanceFactory builds it with its no-argument constructor.
      */
     val viewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }

    /**
     * Created on first use and bound to this fragment; every dialog request on this page goes
     * through it.
     */
    private val dialModel: AdLoader by lazy {
        AdLoader(this)
    }
}
