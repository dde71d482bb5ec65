package app.widget.popup

import android.view.View
import com.vellafen.module.widget.SortPopWindow
import app.config.model2.TaggedSetting as PasswordDialogFragment
import app.ui.base.BaseRecyclerAdapter

class SortItemSelectListener(val popupWindow: SortPopWindow) :
    BaseRecyclerAdapter.OnItemClickListener<PasswordDialogFragment> {
    override fun onItemClick(view: View, position: Int, data: PasswordDialogFragment) {
        popupWindow.selectedItem = data.title
        for (item in popupWindow.adapter.items() as List<PasswordDialogFragment>) {
            item.active = data.title == item.title
        }
        data.callback.invoke()
        popupWindow.adapter.notifyDataSetChanged()
        popupWindow.dismiss()
    }

}
