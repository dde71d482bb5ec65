/*
 * Shows a dialog pinned to the top of the screen that announces a gold amount read from its
 * arguments. The amount is shown as "+amount元", with the part from a looked-up marker onward drawn
 * at 20sp. All setup happens in onActivityCreated: an EventDispatcher call, close, OK and layout
 * listeners, an ad in adContainer, goldView's amount and a four-tick interval held in
 * countdownDisposable, which onDestroyView disposes.
 */
package app.ad.countdown.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.runtime.R
import app.ad.reward.AdLoader as AdManager
import app.common.lib.res.databinding.GiftBigDialogBinding
import app.lottery.goldfly.LottieConfig
import app.analytics.throttle.EventDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GiftBigDialogFragment : BaseBindingDialogFragment<GiftBigDialogBinding>() {
    /**
     * Stays 0 when there are no arguments or no float under the key.
     */
    private var goldAmount: Float = 0f
    val viewModel: Lazy<LottieConfig> = lazy { LottieConfig() }
    /**
     * 倒计时
     */
    private var countdownDisposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftBigDialogBinding {
        return GiftBigDialogBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onEventDropped(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 214))
        // Registers this fragment as the view-tree lifecycle owner, so lookups from goldView or
        // its children find it.
        binding.goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        goldAmount = arguments?.getFloat(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 189), 0f) ?: 0f
        val msg = SpannableString("+${goldAmount}元")
        val index = msg.indexOf(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 105))
        // For goldAmount 1.5 the text is "+1.5元", five characters; a marker found at index 4
        // enlarges only the last one, while a missing marker gives -1 and setSpan throws.
        msg.setSpan(AbsoluteSizeSpan(20, true), index, msg.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMoney.text = msg
        binding.btnClose.setOnClickListener(DismissClickListener3(this))
        binding.rootLayout.addOnLayoutChangeListener(RedPacketLayoutListener(this))
        binding.btnOk.setOnClickListener(DismissClickListener2(this))
        binding.btnOk.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // 宽度为0时移除点击事件
                if (left == right) {
                    // Once cleared, the click listener is not put back, even if btnOk later
                    // regains width.
                    binding?.btnOk?.run {
                        setOnClickListener(null)
                    }
                }
            }
        })


        val msg1 = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 189)
        // Uses the same key string as the amount lookup above and passes this fragment and
        // AdStatusLambda to the ad loader.
        AdManager.showAd(
                msg1,
                binding.adContainer,
                this,
                callback = AdStatusLambda(this),
        )
        binding.goldView.setGoldNum(goldAmount)
        // Reuses an existing composite; a new one is made only after onDestroyView has cleared it.
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        countdownDisposable?.run {
            val time: Long = 4
            // Emits 0 to 3 at one-second steps starting at 0 s, then completes; timing runs on io
            // and ticks arrive on the main thread.
            add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {}),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling lets the next onActivityCreated build a new composite, since a disposed one
        // would dispose anything added to it at once.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog and its window exist.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    companion object {
        /**
         * @param money Float 这次领取获得金额
         * @return GiftBigDialogFragment
         */
        fun newInstance(money: Float): GiftBigDialogFragment {
            return GiftBigDialogFragment().apply {
                arguments = Bundle().apply {
                    putFloat(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 10), money)
                }
            }
        }
    }
}
