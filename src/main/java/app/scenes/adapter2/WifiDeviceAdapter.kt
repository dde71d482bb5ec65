/*
 * Shows a list of StringPair items as rows from the wifi device item layout, each showing only the
 * pair's second value in one text view.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.main.scenes.databinding.ItemWifiDeviceBinding
import app.screen.model.StringPair

internal class WifiDeviceAdapter : BindingRecyclerAdapter<StringPair>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; parent only
        // supplies the layout params.
        val view = layoutInflater.inflate(LayoutIds.scenes_item_wifi_device, parent, false)
        return ViewHolder(view)
    }

    internal inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: StringPair) {
            // The cast throws ClassCastException if the holder's binding is not an
            // ItemWifiDeviceBinding.
            val binder = mBinding as ItemWifiDeviceBinding
            binder.textView.text = data.second
        }
    }
}
