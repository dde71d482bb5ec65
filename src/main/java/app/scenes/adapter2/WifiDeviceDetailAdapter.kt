/*
 * Shows a list of StringPair items, one row each, binding only the pair's second value into
 * secondText of the inflated detail layout.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.feature.scenes.databinding.WifiDeviceItemBinding
import app.screen.model.StringPair

class WifiDeviceDetailAdapter : BindingRecyclerAdapter<StringPair>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return WifiDeviceDetailViewHolder(inflater.inflate(LayoutIds.scenes_item_wifi_device_detail, parent, false))
    }

    inner class WifiDeviceDetailViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: StringPair) {
            val item = data as StringPair

            val itemBinding = binding as WifiDeviceItemBinding

            // Only second is bound, so first never appears in the row; the text is set on every
            // bind so a recycled row shows the current item.
            itemBinding.secondText.setText(item.second)
        }
    }
}
