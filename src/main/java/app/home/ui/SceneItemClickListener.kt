package app.home.ui

import android.view.View
import app.cache.model.UpdateInfo
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter

/** A header tile's tap: the WiFi view model handles its type, or opens the scene of that type. */
class SceneItemClickListener(
    private val fragment: WifiHeaderFragment,
    private val adapter: MultiTypeAdapter
) : OnItemClickListener<UpdateInfo> {
    override fun onItemClick(view: View, position: Int, data: UpdateInfo) {
        fragment.mModel.handleItemClick(fragment.requireActivity(), data)
    }
}
