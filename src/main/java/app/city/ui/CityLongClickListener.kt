/*
 * Long-pressing a city item, which must be a CityEvent or the cast fails, puts the holder's
 * fragment into edit mode and reports the press as handled.
 */
package app.city.ui

import android.view.View
import app.city.event.CityEvent
import app.ui.base.OnItemLongClickListener

class CityLongClickListener(val holder: CityManagementFragmentHolder) : Any(),
    OnItemLongClickListener<Any> {
    override fun onItemLongClick(view: View, position: Int, item: Any): Boolean {
        val data = item as CityEvent
        val f = holder.fragment
        f.setEditMode(true)
        return true
    }
}
