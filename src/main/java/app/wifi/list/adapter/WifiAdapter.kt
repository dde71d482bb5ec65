/*
 * Shows a list of TextToken items in rows inflated from wifi_item_detail, stamping each item with
 * its row position before handing it to the row's WifiBaseBinding as presenter.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.mvvm.BindingRecyclerAdapter
import app.wifi.binding.WifiBaseBinding
import app.wire.packet.item.TextToken

/**
 * wifi列表适配器
 */
class WifiAdapter : BindingRecyclerAdapter<TextToken>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wifi_item_detail, group, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingViewHolder(view) {
        /**
         * The index is rewritten on every bind, so it follows the row's current adapter position
         * rather than keeping a value from an earlier bind.
         */
        override fun bindData(data: TextToken) {
            (data as TextToken).let {
                // 传递itemno
                it.index = adapterPosition

                (binding as WifiBaseBinding).presenter = it
            }
        }
    }

}
