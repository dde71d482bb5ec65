/*
 * Replaces the gallery activity's record list with each LiveData emission, refreshes its buttons,
 * then gives that list to both the list and grid adapters and redraws them.
 */
package app.gallery.ui

import app.ui.GalleryActivity
import androidx.lifecycle.Observer
import app.http.cookie.Record

class ActivityListObserver<T>(val activity: GalleryActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        // Cleared first so the list matches the emission rather than growing with every change.
        activity.activityItems.clear()
        val ArgumentsAndroid = activity.activityItems
        ArgumentsAndroid.addAll(list as List<Record>)
        activity.updateButtons()
        val ListAdapterAndroid = activity.listAdapter()
        ListAdapterAndroid.setItems(activity.activityItems)
        val GridAdapterAndroid = activity.gridAdapter()
        GridAdapterAndroid.setItems(activity.activityItems)
        activity.listAdapter().notifyDataSetChanged()
        activity.gridAdapter().notifyDataSetChanged()
    }
}
