/*
 * Observes the selection list and refreshes the holder's count text and select-all box. The count
 * text is rebuilt only when the holder's scene info equals one of two labels, and the count is
 * followed by '个' or '张'. For any other scene the text is left as it is. Every call ends with
 * notifyDataSetChanged so that rows redraw with the new selectAll flag.
 */
package app.clean.document.sort

import app.clean.R
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringCodec
import androidx.lifecycle.Observer
import app.clean.document.sort.CyleLorFragment as SelectionViewHolder

class SelectionCountObserver2<T> : Observer<T> {
    constructor(holder: SelectionViewHolder) {
        this.holder = holder
    }

    override fun onChanged(value: T) {
        val list = value as List<*>
        val count = list.size
        when (holder.sceneInfo) {
            StringCodec.decode(byteArrayOf(), 135) -> {
                holder.getBinding().countText.setText(
                    SpanUtils.buildSpan(byteArrayOf(), 243, holder.getBinding().countText)
                        .append(StringCodec.decode(byteArrayOf(), 137))
                        .append(count).append('个').toString()
                )
            }
            StringDecryptorRoot.decrypt(byteArrayOf(), 187) -> {
                holder.getBinding().countText.setText(
                    SpanUtils.buildHighlight(byteArrayOf(), 39, holder.getBinding().countText)
                        .append(StringCodec.decode(byteArrayOf(), 26))
                        .append(count).append('张')
                        .toString()
                )
            }
        }

        // The select-all box is checked only when every item is selected
        if (!list.isEmpty()) {
            val items = holder.items
            // For example, 5 selected out of 5 items checks the box, while 4 of 5, or a null item
            // list, falls through and clears it.
            if (items != null && count == items.size) {
                val binding = holder.getBinding()
                binding.selectAllButton.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
                holder.selectAll = true
                holder.getAdapter().notifyDataSetChanged()
                return
            }
        }

        holder.getBinding().selectAllButton.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
        holder.selectAll = false
        holder.getAdapter().notifyDataSetChanged()
    }

    val holder: SelectionViewHolder
}
