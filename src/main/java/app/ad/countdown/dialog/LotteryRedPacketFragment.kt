/*
 * Shows a red-packet dialog whose reward text includes a seconds count. newInstance stores the
 * count as an int argument. onActivityCreated reads an int argument (default 5), starts a short
 * timer held in a CompositeDisposable, wires the award and close buttons, and builds the styled
 * reward text. onDestroyView disposes the timer and clears the field so a recreated view starts a
 * fresh one.
 */
package app.ad.countdown.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.analytics.throttle.AppProxy
import app.common.lib.res.databinding.LotteryRedPacketBinding
import app.storage.MessageNotifier
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ad.countdown.dialog.SimpleBindingDialogFragment as BaseBindingDialogFragment

/**
 * Lottery red packet dialog fragment
 * 抽奖红包弹框
 */
class LotteryRedPacketFragment : BaseBindingDialogFragment() {
    
    /**
     * Holds the timer subscription; it is created lazily in onActivityCreated, then disposed and
     * nulled in onDestroyView.
     */
    private var countdownDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * Used until the arguments are read, and as the fallback when the argument or the bundle is
     * missing.
     */
    private var countdownSeconds = 5
    
    companion object {
        
        // Evaluated once when the class is loaded; the results are not kept
        init {
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 251)
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 251)
        }
        
        // Factory for creating instances
        fun newInstance(seconds: Int): LotteryRedPacketFragment {
            val bundle = Bundle()
            // Keeps the seconds value in the arguments bundle so that fragment recreation keeps
            // it.
            bundle.putInt(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 36), seconds)
            val fragment = LotteryRedPacketFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return LotteryRedPacketBinding.inflate(
            inflater,
            container,
            false
        )
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        MessageNotifier.instance.showNetworkError()
        
        // getInt returns 5 when the key is absent, and the elvis operator covers a null arguments
        // bundle.
        countdownSeconds = arguments?.getInt(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 254),
            5
        ) ?: 5
        
        // Reuses a container that still exists, so adding below does not drop earlier
        // subscriptions.
        if (countdownDisposable == null) {
            countdownDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        
        // Emits ticks 0 to 3, the first at once and then one per second, delivered on the main
        // thread; the subscriber ignores them.
        countdownDisposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy { }
        )
        
        (binding as LotteryRedPacketBinding).btnAward.setOnClickListener(AwardClickListener(this))
        (binding as LotteryRedPacketBinding).btnClose.setOnClickListener(RedPacketDismissClickListener(this))
        
        // The reward text is a prefix followed by the seconds value; for example, a count of 5
        // appends "5".
        var rewardDesc = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 106) + countdownSeconds + ""
        // When tracking is not allowed, the text is rebuilt through a helper that is given a fresh
        // StringBuilder.
        if (!AppProxy.isTrackingAllowed) {
            val builder = StringBuilder()
            rewardDesc = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.ooOO0o(byteArrayOf(), 2, builder, rewardDesc)
        }
        val ssb = SpannableString(rewardDesc)
        val firstLetterIndex = ssb.indexOf(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 144)
        )
        // Enlarges the one character right after the first match to 54 dp; with no match, indexOf
        // gives -1 and the span covers index 0 to 1.
        ssb.setSpan(
            AbsoluteSizeSpan(54, true),
            firstLetterIndex + 1,
            firstLetterIndex + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        (binding as LotteryRedPacketBinding).tvReward.text = ssb
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // A disposed CompositeDisposable disposes anything later added to it at once, so the field
        // is nulled to let the next onActivityCreated create a new one.
        countdownDisposable?.dispose()

        countdownDisposable = null
    }
}
