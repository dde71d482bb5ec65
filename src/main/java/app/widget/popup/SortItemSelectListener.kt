/*
 * Handles a tap on a sort option: it records the option's title and marks matching entries active.
 * It then runs the option's callback, redraws the list and closes the popup.
 */
package app.widget.popup

import android.view.View
import com.vellafen.module.widget.SortPopWindow
import app.config.model2.TaggedSetting
import app.ui.base.BaseRecyclerAdapter

class SortItemSelectListener(val popupWindow: SortPopWindow) :
    BaseRecyclerAdapter.OnItemClickListener<TaggedSetting> {
    override fun onItemClick(view: View, position: Int, data: TaggedSetting) {
        popupWindow.selectedItem = data.title
        // Matching is by title, so every entry sharing the tapped title becomes active.
        for (item in popupWindow.adapter.items() as List<TaggedSetting>) {
            item.active = data.title == item.title
        }
        data.callback.invoke()
        popupWindow.adapter.notifyDataSetChanged()
        popupWindow.dismiss()
    }

}
