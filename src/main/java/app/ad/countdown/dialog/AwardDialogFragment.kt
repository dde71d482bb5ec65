/*
 * Reads the gold amount from its arguments, starts the gold count-up, and runs a four-tick
 * countdown whose disposable lives from onActivityCreated to onDestroyView; newInstance is how the
 * amount gets in.
 */
package app.ad.countdown.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.runtime.R
import app.common.lib.res.databinding.DialSucDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The award dialog of the games (opened by the lottery wheel and the scratch card): the gold won,
 * counted up by the gold view, and a countdown that turns into the close button
 * ([CountdownTickLambda]); closing reports -2 ([DismissRunnable]).
 */
class AwardDialogFragment : BaseBindingDialogFragment<DialSucDialogBinding>() {

    var goldValue: Float = 0f

    private var countdown: Disposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialSucDialogBinding =
        DialSucDialogBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tagging the gold view with this fragment lets ViewTreeLifecycleOwner lookups from that
        // view find this fragment.
        binding.goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        goldValue = arguments?.getFloat(KEY_GOLD, 0f) ?: 0f
        // Posting runs the count-up after this call returns, once goldValue is set.
        binding.root.post(GoldNumTask(this))
        binding.countdownText.setOnClickListener { DismissRunnable(this).run() }
        // interval starts at 0, so take(4) emits 0, 1, 2, 3 at 0s, 1s, 2s and 3s, each handed to
        // CountdownTickLambda on the main thread.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(COUNTDOWN)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CountdownTickLambda(this, COUNTDOWN))
    }

    /**
     * Disposing here stops ticks from touching the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdown?.dispose()
        countdown = null
    }

    companion object {
        private const val KEY_GOLD = "gold"
        private const val COUNTDOWN = 4L

        fun newInstance(gold: Float): AwardDialogFragment = AwardDialogFragment().apply {
            arguments = Bundle().apply { putFloat(KEY_GOLD, gold) }
        }
    }
}
