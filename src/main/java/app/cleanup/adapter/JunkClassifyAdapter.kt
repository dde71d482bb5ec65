/*
 * Shows each batch config as a row with a checkbox, a title and a size/count text. Checkbox clicks
 * go to the adapter's item click listener along with the row's position and config. Rows are
 * inflated in onCreateViewHolder and filled in bindData.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.config.model2.BatchConfig
import app.common.extension.setClickListener
import app.resources.R
import app.module.clean.databinding.CleanupItemJunkClassifyBinding
import app.util.FileUtils

class JunkClassifyAdapter : BindingRecyclerAdapter<BatchConfig>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false)
        return JunkClassifyViewHolder(binding)
    }

    inner class JunkClassifyViewHolder(view: View) :
        BindingViewHolder(view), View.OnClickListener {

        init {
            setClickListener((binding as CleanupItemJunkClassifyBinding).checkBox, this)
        }

        override fun bindData(data: BatchConfig) {
            binding as CleanupItemJunkClassifyBinding
            // The active flag picks the selected or normal round background. Both branches set it,
            // so a recycled view never keeps the previous row's look.
            if (data.active) {
                binding.checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                binding.checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            binding.countText.text = data.title
            // Joins a prefix with the formatted size and the formatted count, both taken from
            // data.timestamp.
            binding.sizeText.text = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0OOo0o0(byteArrayOf(), 66, binding.sizeText)
                .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 85))
                .append(FileUtils.formatSize(data.timestamp)).append(FileUtils.formatCount(data.timestamp)).toString()
        }

        override fun onClick(v: View) {
            // The listener is optional, and with none set the click does nothing. The config is
            // read from the adapter's items at layoutPosition.
            onItemClickListener?.onItemClick(
                v,
                layoutPosition,
                this@JunkClassifyAdapter.adapter.items[layoutPosition] as BatchConfig
            )
        }

    }
}
