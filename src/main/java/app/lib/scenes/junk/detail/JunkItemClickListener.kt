package app.lib.scenes.junk.detail

import android.view.View
import app.cache.model.SceneCacheKey
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/** An item's check box: chooses it for cleaning or not; its group is all chosen when each item is. */
class JunkItemClickListener(private val fragment: JunkDetailFragment) : BaseRecyclerAdapter.OnItemClickListener<SceneCacheKey> {
    override fun onItemClick(view: View, position: Int, data: SceneCacheKey) {
        data.selected = !data.selected
        data.config.pinned = data.config.items?.all { it.selected } ?: false
        fragment.mModel.updateData()
    }
}
