/*
 * Shows a list of ConnectionInfo rows. onCreateViewHolder inflates one row layout per holder, and
 * each holder sends taps on the row and on its lock icon to the shared onItemClickListener.
 * bindData puts the item into the row's binding and picks a signal icon from the item's signal
 * level and network generation.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.receiver.ConnectionInfo
import app.network.throttle.setOnDebouncedClickFunction
import app.wifi.R
import app.wifi.binding.WifiInfoBinding
import app.list.adapter.getItems

class WifiInfoAdapter : BindingRecyclerAdapter<ConnectionInfo>() {

    /**
     * Passes false for attachToRoot because RecyclerView adds the row to parent itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        WifiInfoViewHolder(
            inflater.inflate(
                R.layout.wifi_item_wifi_info,
                parent,
                false
            )
        )

    inner class WifiInfoViewHolder(itemView: View) :
        BindingViewHolder(itemView) {

        // Both handlers pass the tapped view first, so one listener can tell a row tap from a
        // lock-icon tap. The item is looked up by layoutPosition when the tap happens, not
        // captured at bind time. Nothing happens while onItemClickListener is null.
        init {
            itemView.setOnDebouncedClickFunction {
                onItemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.getItems()[layoutPosition] as ConnectionInfo
                )
            }

            (binding as WifiInfoBinding).lockIcon.setOnDebouncedClickFunction {
                onItemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.getItems()[layoutPosition] as ConnectionInfo
                )
            }
        }

        override fun bindData(item: ConnectionInfo) {
            // Each cast expects the holder's binding to be a WifiInfoBinding; any other type
            // throws ClassCastException.
            item.let {
                (binding as WifiInfoBinding).info = it
                val signalLevel = it.getSignalLevel()
                // A value of 1 selects the unlocked icon set; signal levels 1..4 map to icons 4..1, anything else to 0
                (binding as WifiInfoBinding).signalIcon.setImageResource(
                    if (it.getNetworkGeneration() != 1) {
                        // For example, level 2 with generation 3 gives wifi_icon_signal_lock_3,
                        // and level 0 or 5 gives lock_0.
                        when (signalLevel) {
                            1 -> R.drawable.wifi_icon_signal_lock_4
                            2 -> R.drawable.wifi_icon_signal_lock_3
                            3 -> R.drawable.wifi_icon_signal_lock_2
                            4 -> R.drawable.wifi_icon_signal_lock_1
                            else -> R.drawable.wifi_icon_signal_lock_0
                        }
                    } else {
                        // For example, level 4 with generation 1 gives wifi_icon_signal_unlock_1.
                        when (signalLevel) {
                            1 -> R.drawable.wifi_icon_signal_unlock_4
                            2 -> R.drawable.wifi_icon_signal_unlock_3
                            3 -> R.drawable.wifi_icon_signal_unlock_2
                            4 -> R.drawable.wifi_icon_signal_unlock_1
                            else -> R.drawable.wifi_icon_signal_unlock_0
                        }
                    }
                )
            }
        }
    }
}
