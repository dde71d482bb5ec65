/*
 * Shows a list of WifiState values as rows, each with a state label and an action button.
 * onCreateViewHolder inflates the row layout and wraps it in WifiStateHolder. The holder wires the
 * button's debounced click once, when it is created. On every bind it sets the label, button
 * caption and button visibility from the state's ordinal.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.sceneslib.manager.network.WifiState

import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.ViewClicks
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.wifi.binding.WifiItemWifiStateBinding

class WifiStateBinder : BindingRecyclerAdapter<WifiState>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to its
        // parent.
        val view = inflater.inflate(LayoutRes.wifi_item_wifi_state, parent, false)
        return WifiStateHolder(view)
    }

    inner class WifiStateHolder(view: View) : BindingViewHolder(view) {
        init {
            // The handler is set once per holder, not per bind, so a recycled row keeps a single
            // listener.
            val connectBtn = (this.binding as WifiItemWifiStateBinding).actionButton
            ViewClicks.setOnDebouncedClickFunction(connectBtn)  { view ->
                onItemClickListener?.let {
                    // The position is read when the click fires, so a holder rebound from position
                    // 2 to 7 reports item 7.
                    val position = layoutPosition
                    it.onItemClick(
                        view,
                        position,
                        adapter.items[position] as WifiState
                    )
                }
            }
        }

        /**
         * Every branch sets both the label and the button visibility, so a recycled row never
         * keeps the previous state's label or button.
         */
        override fun bindData(data: WifiState) {
            val typedData = data as WifiState
            // Branches follow the declaration order of WifiState
            when (typedData.ordinal) {
                // Ordinals 0, 1, 2 and 4 show only a label and hide the button; 3, 5 and 6 also
                // set a button caption and show it.
                0 -> {
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        StringDecoder.decode(ByteArray(0), 88)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.GONE
                }
                1 -> {
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 200)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.GONE
                }
                2 -> {
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        StringDecoder.decode(ByteArray(0), 59)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.GONE
                }
                3 -> {
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 127)
                    (mBinding as WifiItemWifiStateBinding).actionButton.text =
                        StringDecoder.decode(ByteArray(0), 140)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.VISIBLE
                }
                4 -> {
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 134)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.GONE
                }
                5 ->{
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        StringDecoder.decode(ByteArray(0), 15)
                    (mBinding as WifiItemWifiStateBinding).actionButton.text=
                        Base64KeyDecoder.decrypt2(ByteArray(0), 144)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.VISIBLE
                }
                // Any ordinal above 6 falls through to the else branch, which sets its own label
                // and hides the button.
                6->{
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 60)
                    (mBinding as WifiItemWifiStateBinding).actionButton.text=
                        StringDecoder.decode(ByteArray(0), 103)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.VISIBLE
                }
                else-> {
                    (mBinding as WifiItemWifiStateBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 188)
                    (mBinding as WifiItemWifiStateBinding).actionButton.visibility = View.GONE
                }
            }
        }
    }
}
