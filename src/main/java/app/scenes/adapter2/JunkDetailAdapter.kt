/*
 * Shows SyncRecord items in rows inflated from the junk detail parent layout, binding each record
 * and showing its timestamp as title text via FileUtils. Debounced clicks on a row or its icon go
 * to the adapter's item click listener with the row's position and record.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.FileUtils
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R
import app.scenes.cleanup.databinding.ItemViewBinding
import app.cache.model.SyncRecord
import app.network.throttle.ViewClicks

internal class JunkDetailAdapter : BindingRecyclerAdapter<SyncRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false)
        return JunkDetailHolder(view)
    }

    inner class JunkDetailHolder(view: View) : BindingViewHolder(view), View.OnClickListener {
        init {
            ViewClicks.setOnDebouncedClickListener(view, this)
            // The icon shares this listener, so onClick receives either view as v and the listener
            // can tell which was tapped.
            ViewClicks.setOnDebouncedClickListener((binding as ItemViewBinding).icon, this)
        }

        override fun bindData(data: SyncRecord) {
            (binding as ItemViewBinding).bind(data)
            (binding as ItemViewBinding).title.text = FileUtils.toDisplayText(data.timestamp)
        }

        override fun onClick(v: View) {
            onItemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as SyncRecord)
        }
    }
}
