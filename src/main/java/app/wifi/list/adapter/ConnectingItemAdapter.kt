/*
 * Shows Token items as connecting-Wi-Fi rows: each row is inflated from the connecting layout, and
 * on bind the item goes to the row's generated binding and gets its current list position written
 * back.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.wifi.binding.WifiItemConnectingBinding
import app.wire.packet.item.Token

class ConnectingItemAdapter : BindingRecyclerAdapter<Token>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves attaching to RecyclerView, which adds the row
        // itself.
        val view = inflater.inflate(LayoutRes.wifi_item_connecting, parent, false)
        return ConnectingViewHolder(view)
    }

    inner class ConnectingViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(data: Token) {
            val item = data as Token
            (binding as WifiItemConnectingBinding).bindItem(item)
            // This position is refreshed on every bind and can be RecyclerView.NO_POSITION (-1).
            item.index = adapterPosition
        }

    }

}
