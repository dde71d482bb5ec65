/*
 * Shows a tip dialog anchored to the top of the screen, with an ad in its container and a close
 * button that stays hidden for a few seconds. createBinding supplies the layout, and
 * onActivityCreated then starts a one-second countdown, dispatches an event, requests the ad and
 * wires both buttons. The countdown subscription is held in countdownPresenter. onDestroyView
 * disposes it and clears it, so a later view setup starts a fresh one.
 */
package app.ad.countdown.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.lib.res.databinding.PhraseWrongTipsDialogBinding
import app.ad.reward.AdLoader
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.ad.countdown.dialog.SimpleBindingDialogFragment as BaseBindingDialogFragment

class PhraseWrongTipsDialog : BaseBindingDialogFragment() {
    /**
     * Holds the countdown subscription. It is null between onDestroyView and the next
     * onActivityCreated.
     */
    var countdownPresenter: CompositeDisposable? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return PhraseWrongTipsDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val clzWrong = binding as PhraseWrongTipsDialogBinding
        // Stays hidden until the countdown below reveals it.
        clzWrong.closeButton.visibility = View.GONE

        // A disposed CompositeDisposable disposes anything added to it later, so onDestroyView
        // nulls it and a new one is made here.
        if (countdownPresenter == null) {
            countdownPresenter = CompositeDisposable()
        }
        // interval(0, 1s).take(4) emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds, so the button
        // appears about three seconds in and the stream then completes.
        countdownPresenter?.let { presenter ->
            presenter.add(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(4L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        // the close button shows up on the last tick
                        if (it == 3L) {
                            clzWrong.closeButton.visibility = View.VISIBLE
                        }
                    })
            )
        }
        // Dispatches an event keyed by decoded strings, once for each onActivityCreated.
        EventDispatcher.broadcast(
            StringDecoder.decode(byteArrayOf(), 140), mapOf(
                TextDecoder.decode(byteArrayOf(), 157)
                        to
                        StringDecoder.decode(byteArrayOf(), 160)
            )
        )
        // The callback dispatches one more event, and only for the status whose ordinal is 3.
        AdLoader.showAd(
            placement = TextDecoder.decode(byteArrayOf(), 182),
            container = clzWrong.adContainer,
            lifecycle = this,
            callback = { status: AdStatus ->
                if (status.ordinal == 3) {
                    EventDispatcher.broadcast(
                        TextDecoder.decode(byteArrayOf(), 149), mapOf(
                            StringDecoder.decode(byteArrayOf(), 113)
                                    to
                                    StringDecoder.decode(byteArrayOf(), 40)
                        )
                    )
                }
            }
        )

        clzWrong.closeButton.setOnClickListener {
            EventDispatcher.broadcast(
                TextDecoder.decode(byteArrayOf(), 48),
                mapOf(StringDecoder.decode(byteArrayOf(), 229) to TextDecoder.decode(byteArrayOf(), 164))
            )
            // Both buttons run the same steps apart from the event arguments: set the inherited
            // target to -2, then dismiss. Allowing state loss lets the dismiss go through even
            // after the state has been saved.
            target = -2
            this.dismissAllowingStateLoss()
        }

        clzWrong.actionButton.setOnClickListener {
            EventDispatcher.broadcast(
                StringDecoder.decode(byteArrayOf(), 228),
                mapOf(StringDecoder.decode(byteArrayOf(), 216) to StringDecoder.decode(byteArrayOf(), 233))
            )
            target = -2
            this.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks, which would otherwise write to the binding of a destroyed view.
        countdownPresenter?.dispose()
        countdownPresenter = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It does nothing if the dialog or its window is null.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    companion object {
        init {
            // return value is not used
            StringDecoder.decode(byteArrayOf(), 210)
        }
    }
}
