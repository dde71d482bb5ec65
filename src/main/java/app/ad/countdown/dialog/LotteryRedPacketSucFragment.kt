/*
 * Shows a dialog confirming a gold amount read from its arguments, as "+amount元" with the part
 * from a looked-up marker onward drawn at 20sp. onActivityCreated refreshes RewardManager, fills
 * tvMoney and goldView, and wires the OK and close listeners. It also starts a four-tick interval
 * kept in countdownDisposable, which onDestroyView disposes. newInstance packs the amount into
 * arguments.
 */
package app.ad.countdown.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.runtime.R
import app.common.lib.res.databinding.LotteryRedPacketSucBinding
import app.ad.countdown.reward.RewardManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LotteryRedPacketSucFragment : BaseBindingDialogFragment<LotteryRedPacketSucBinding>() {
    /**
     * 倒计时
     */
    private var countdownDisposable: CompositeDisposable? = null

    private var goldAmount: Float = 0f
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LotteryRedPacketSucBinding {
        return LotteryRedPacketSucBinding.inflate(
            inflater,
            container,
            false,
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        // Runs on every onActivityCreated, including after recreation, before the amount is read.
        RewardManager.refresh()
        // Falls back to 0 when there are no arguments or no float under the key.
        goldAmount = arguments?.getFloat(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 38), 0f) ?: 0f
        val msg = SpannableString("+${goldAmount}元")
        val index = msg.indexOf(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 62))
        // If the marker is missing, index is -1 and setSpan throws IndexOutOfBoundsException.
        msg.setSpan(AbsoluteSizeSpan(20, true), index, msg.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMoney.text = msg
        binding.btnOk.setOnClickListener(DismissClickListener(this))
        binding.btnClose.setOnClickListener(RedPacketCloseClickListener(this))
        binding.goldView.setGoldNum(goldAmount)
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        countdownDisposable?.run {
            val time: Long = 4
            // Ticks 0 to 3 arrive on the main thread at one-second steps, then the stream
            // completes.
            add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                    }),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after dispose lets a later onActivityCreated create a new composite instead of
        // adding to a disposed one.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    companion object {
        /**
         * @param money Float
         * @return LotteryRedPacketSucFragment
         */
        fun newInstance(money: Float): LotteryRedPacketSucFragment {
            return LotteryRedPacketSucFragment().apply {
                // Arguments survive fragment recreation, unlike constructor parameters.
                arguments = Bundle().apply {
                    putFloat(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 13), money)
                }
            }
        }
    }
}
