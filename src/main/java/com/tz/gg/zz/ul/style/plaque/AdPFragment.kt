package com.tz.gg.zz.ul.style.plaque

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ad.loader.impl.AdLoader
import app.screen.model.ValueConsumer
import app.flow.ui.ad.fullAdPage
import popup.flow.scenes.FlowPopupArgs

/**
 * The flow's plaque page: the first step's ad fills it through the ad façade while a countdown of
 * [FlowPopupArgs.timeout] seconds runs; each second left goes to the countdown consumer, and at
 * zero the page ends (the consumer then lets the flow go on).
 */
class AdPFragment : Fragment() {

    var args: FlowPopupArgs? = null
    var countdown: ValueConsumer<Int> = ValueConsumer { }

    private val handler = Handler(Looper.getMainLooper())
    private var left = 0
    private var counter: TextView? = null

    private val tick = object : Runnable {
        override fun run() {
            left--
            counter?.text = left.toString()
            countdown.accept(left)
            if (left <= 0) activity?.finish() else handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        val (page, adContainer) = fullAdPage(text)
        counter = text
        val adKey = args?.stepAdName1
        if (!adKey.isNullOrEmpty()) {
            AdLoader.instance.loadAdIntoView(adKey, adContainer, this, ValueConsumer { })
        }
        left = args?.timeout ?: 0
        text.text = left.toString()
        handler.postDelayed(tick, 1000L)
        return page
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(tick)
        counter = null
    }

    companion object {
        fun newInstance(args: FlowPopupArgs, countdown: ValueConsumer<Int>): AdPFragment {
            val page = AdPFragment()
            page.args = args
            page.countdown = countdown
            return page
        }
    }
}
