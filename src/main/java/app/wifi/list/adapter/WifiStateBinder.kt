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
import app.wifi.binding.WifiItemWifiStateBinding as WifiStateItemBinding

class WifiStateBinder : BindingRecyclerAdapter<WifiState>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutRes.wifi_item_wifi_state, parent, false)
        return WifiStateHolder(view)
    }

    inner class WifiStateHolder(view: View) : BindingViewHolder(view) {
        init {
            val connectBtn = (this.binding as WifiStateItemBinding).actionButton
            ViewClicks.setOnDebouncedClickFunction(connectBtn)  { view ->
                onItemClickListener?.let {
                    val position = layoutPosition
                    it.onItemClick(
                        view,
                        position,
                        adapter.items[position] as WifiState
                    )
                }
            }
        }

        override fun bindData(data: WifiState) {
            val typedData = data as WifiState
            // Branches follow the declaration order of WifiState
            when (typedData.ordinal) {
                0 -> {
                    (mBinding as WifiStateItemBinding).stateText.text =
                        StringDecoder.decode(ByteArray(0), 88)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.GONE
                }
                1 -> {
                    (mBinding as WifiStateItemBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 200)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.GONE
                }
                2 -> {
                    (mBinding as WifiStateItemBinding).stateText.text =
                        StringDecoder.decode(ByteArray(0), 59)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.GONE
                }
                3 -> {
                    (mBinding as WifiStateItemBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 127)
                    (mBinding as WifiStateItemBinding).actionButton.text =
                        StringDecoder.decode(ByteArray(0), 140)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.VISIBLE
                }
                4 -> {
                    (mBinding as WifiStateItemBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 134)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.GONE
                }
                5 ->{
                    (mBinding as WifiStateItemBinding).stateText.text =
                        StringDecoder.decode(ByteArray(0), 15)
                    (mBinding as WifiStateItemBinding).actionButton.text=
                        Base64KeyDecoder.decrypt2(ByteArray(0), 144)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.VISIBLE
                }
                6->{
                    (mBinding as WifiStateItemBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 60)
                    (mBinding as WifiStateItemBinding).actionButton.text=
                        StringDecoder.decode(ByteArray(0), 103)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.VISIBLE
                }
                else-> {
                    (mBinding as WifiStateItemBinding).stateText.text =
                        Base64KeyDecoder.decrypt2(ByteArray(0), 188)
                    (mBinding as WifiStateItemBinding).actionButton.visibility = View.GONE
                }
            }
        }
    }
}
