/*
 * Shows a menu of actions in a RecyclerView list, where each DefaultPacket row is inflated from
 * one layout and bindData picks an icon and a title by the packet's numeric type. Titles are built
 * at bind time from byte arrays, either by an in-place XOR pass or through StringDecoder, which is
 * imported under two names. Clicks on a row are debounced, then passed with the row's position and
 * packet to the item click listener if one is set.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.ViewClicks
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.wifi.R
import app.wifi.binding.WifiItemDialogMenuBinding
import app.wire.packet.item.DefaultPacket
import app.util.codec.StringDecoder
import lib.image.view.ext.loadImage
import app.list.adapter.getItems

class WifiMenuAdapter : BindingRecyclerAdapter<DefaultPacket>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.wifi_item_dialog_menu, parent, false))
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // The listener is checked when the click happens, not at construction, so it can be
            // set after holders already exist.
            ViewClicks.setOnDebouncedClickFunction(itemView) { v: View ->
                if (onItemClickListener != null) {
                    // layoutPosition is read when the click happens, so it reflects where the row
                    // is now rather than where it was bound.
                    val position = layoutPosition
                    val data = adapter.getItems()[position] as DefaultPacket
                    onItemClickListener!!.onItemClick(v, position, data)
                }
            }
        }

        /**
         * Only the eight listed type values set the views. Any other type leaves the icon and
         * title that an earlier bind set, since holders are reused.
         */
        override fun bindData(data: DefaultPacket) {
            when (data.type) {
                4 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_speed_up)
                    // the label bytes are decoded in place: each byte is XORed with its predecessor, the first one with a fixed key
                    val bytes = byteArrayOf()
                    // The pass runs from the last index down so each byte is XORed with a
                    // predecessor that is still encoded. For [a, b, c], c becomes c^b, b becomes
                    // b^a, then a becomes a^0xD1. On an empty array the loop and the guard both
                    // skip, giving an empty title.
                    var i = bytes.size - 1
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (0xD1 xor bytes[0].toInt()).toByte()
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = String(bytes, Charsets.UTF_8)
                }

                // Base64KeyDecoder is an alias of StringDecoder, so decrypt2 here and decode below
                // are both called on the same object.
                9 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_signal_boost)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 107)
                }

                12 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_speed_test)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = StringDecoder.decode(byteArrayOf(), 110)
                }

                11 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_security)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = StringDecoder.decode(byteArrayOf(), 206)
                }

                1005 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_hotspot_info)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 35)
                }

                1008 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_password_connect)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 78)
                }

                1007 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_disconnect)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 57)
                }

                1006 -> {
                    (mBinding as WifiItemDialogMenuBinding).ivIcon.loadImage(R.drawable.wifi_icon_pop_report_fishing)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = StringDecoder.decode(byteArrayOf(), 178)
                }
            }
        }
    }
}
