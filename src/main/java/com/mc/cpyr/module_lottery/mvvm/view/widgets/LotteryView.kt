/*
 * Builds a lottery wheel from a data-bound layout: a trigger image, an animated indicator, a
 * result image, an auto-lottery switch and a horizontal grid of reward stages. Trigger taps reach
 * a LotteryWheelLambda built from this view, at most one per second. playLotteryAnim moves the
 * indicator through the given values and tells the type listener when the run starts and ends,
 * while setStageItemData rebuilds the grid and routes item taps to the index listener.
 * getRandomLotteryType picks one of three integer ranges from a weighted pool, sets ratio from a
 * value inside it and maps the range to a prize type. Both listeners are dropped when the view
 * leaves the window.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.throttle.WeightedPool
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.R
import app.module.game.lottery.databinding.LotteryLayoutBinding
import app.lottery.wiring.listener.adapter.LotteryItemClickListener
import app.lottery.wiring.listener.adapter.LotteryWheelLambda
import app.sync.config.SyncConfig.Step
import app.lottery.wiring.listener.LotteryIndexListener
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import app.lottery.wiring.listener.LotteryTypeListener
import app.lottery.adapter.LotteryAwardAdapter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView(context: Context) : ConstraintLayout(context, null, 0) {

    internal lateinit var binding : LotteryLayoutBinding

    /**
     * Receives onTypeChosen and onTypeSelected from playLotteryAnim; it is set to null in
     * onDetachedFromWindow.
     */
    private var lotteryAnimListener: LotteryTypeListener? = null
    internal var itemClickListener: LotteryIndexListener? = null
    //奖励档次的实体类
    internal var stageItems: MutableList<Step>? = null
    //一次转盘的抽取数量
    internal var lotteryNum = 0
    //抽取比例
    internal var ratio: Float = 0F

    /**
     * Each inclusive range is registered with the weight of its LotteryType, and
     * getRandomLotteryType maps a picked range back to that type.
     */
    internal val weightedPicker = WeightedPool<IntRange>().apply {
        // 金币：生成 20～50 的随机整数
        add(WeightedPool.Entry(IntRange(20, 50)), LotteryType.GOLD.weight)
        // 红包：生成 60～70 的随机整数
        add(WeightedPool.Entry(IntRange(60, 70)), LotteryType.RED_PACKET.weight)
        // 礼包：生成 150～200 的随机整数
        add(WeightedPool.Entry(IntRange(150, 200)), LotteryType.GIFT_BAG.weight)
    }
    init {
        // attachToParent is true, so the bound layout becomes this view's child.
        binding = DataBindingUtil.inflate<LotteryLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.game_lottery_layout_lottery, this, true
        )
        // Starts empty so readers see a list before setStageItemData supplies real stages.
        stageItems = mutableListOf()
        //点击抽奖，1 秒内只响应一次
        (binding as LotteryLayoutBinding).ivClick.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = LotteryWheelLambda(this))
    }

    private var stageAdapter: LotteryAwardAdapter? = null


    /**
     * 播放动画
     *
     * @param lotteryType 获奖类型
     * @param floats 动画取值
     */
    fun playLotteryAnim(lotteryType: LotteryType, vararg floats: Float) {
        (binding as LotteryLayoutBinding).ivAnim.clearAnimation()
        // The first given value is the start and the last is the end; a single value animates from
        // the property's current value.
        val animator = ObjectAnimator.ofFloat(
            (binding as LotteryLayoutBinding).ivAnim,
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 109), *floats
        )

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 1000
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // onTypeChosen fires as the 1000 ms run begins, and onTypeSelected fires only
                // after the result image is made visible.
                lotteryAnimListener?.onTypeChosen(lotteryType)
            }

            // Animator also calls this after a cancel, so a cancelled run still shows the result
            // and reports onTypeSelected.
            override fun onAnimationEnd(animation: Animator) {
                (binding as LotteryLayoutBinding).ivResult.visibility = View.VISIBLE
                lotteryAnimListener?.onTypeSelected(lotteryType)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Clearing both listeners means later animation ends and item taps reach no outside code.
        lotteryAnimListener = null
        itemClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 开启-关闭自动抽奖
     *
     * @param switchValue 开关值，开启自动抽奖为true，否则false
     */
    fun setAutoLotterySwitch(switchValue: Boolean) {
        (binding as LotteryLayoutBinding).switchView.setAutoLottery(switchValue)
    }

    /**
     * 设置阶段项Adapter监听器
     *
     * @param listener 监听器
     */
    fun setItemAdapterOnClickListener(listener: LotteryIndexListener?) {
        itemClickListener = listener
    }

    /**
     * 设置抽奖动画侦听器
     *
     * @param listener 侦听器
     */
    fun setLotteryAnimListener(listener: LotteryTypeListener?) {
        lotteryAnimListener = listener
    }
    fun setLotteryNum(lotteryNum: Int){
        // The count is kept here and also passed to the switch view for display.
        this.lotteryNum = lotteryNum
        (binding as LotteryLayoutBinding).switchView.setAutoNum(lotteryNum)
    }

    /**
     * 设置阶段项数据
     *
     * @param items 数据列表
     */
    fun setStageItemData(items: MutableList<Step>) {
        stageItems = items
        // Every call builds a new adapter and layout manager, replacing the previous grid setup.
        stageAdapter = LotteryAwardAdapter(items)
        // With HORIZONTAL orientation the span count of 3 means three rows, with items filling
        // column by column.
        val gridLayoutManager = GridLayoutManager(
            context,
            3, // 横向排列，共3行
            GridLayoutManager.HORIZONTAL,
            false
        )
        (binding as LotteryLayoutBinding).recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = stageAdapter
        }
        // Child-view taps go to a listener built from this view, while whole-item taps send the
        // adapter position to itemClickListener as it is at tap time.
        stageAdapter?.setOnItemChildClickListener(LotteryItemClickListener(this))
        stageAdapter?.setOnItemClickListener { _, _, position ->
            itemClickListener?.onIndexSelected(position)
        }
    }

    /**
     * 设置 Switch 按钮的状态变化监听器。
     *
     * @param listener 处理按钮开关状态变更事件的监听器
     */
    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        (binding as LotteryLayoutBinding).switchView.setSwitchListener(listener)
    }
    /**
     * Sets ratio as a side effect; for example, range 60..70 with a drawn value of 65 gives 0.65,
     * and 150..200 gives 1.5 to 2.0.
     */
    private fun getRandomLotteryType(): LotteryType {
        // 按权重抽取区间，区间内随机取值作为比例，并按区间映射抽奖类型
        val entry = weightedPicker.pick()!!
        val range = entry.value
        ratio = range.random() / 100.0f
        // IntRange equality compares the bounds and step, so the freshly built ranges here match
        // the ones stored in the pool.
        return when (range) {
            IntRange(20, 50) -> LotteryType.GOLD
            IntRange(60, 70) -> LotteryType.RED_PACKET
            IntRange(150, 200) -> LotteryType.GIFT_BAG
            else -> LotteryType.GOLD
        }
    }

    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
