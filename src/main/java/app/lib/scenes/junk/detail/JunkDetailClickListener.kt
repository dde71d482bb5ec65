package app.lib.scenes.junk.detail

import android.view.View
import app.cache.model.SyncRecord
import app.ui.base.BaseRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/** A group row: its check box chooses all its items, the row opens or closes it. */
class JunkDetailClickListener(private val fragment: JunkDetailFragment) : BaseRecyclerAdapter.OnItemClickListener<SyncRecord> {
    override fun onItemClick(view: View, position: Int, data: SyncRecord) {
        if (view.id == R.id.icon) {
            data.pinned = !data.pinned
            data.items?.forEach { it.selected = data.pinned }
        } else {
            data.dirty = !data.dirty
        }
        fragment.mModel.updateData()
    }
}
