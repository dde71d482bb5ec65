/*
 * Mirrors each LiveData emission of pages into the fragment's selectedItems and switches its views
 * between an empty state and the list. When the new list is empty, only emptyLayout is visible;
 * otherwise, only listView is visible. In both cases, progressBar and errorView are hidden. The
 * adapter then receives selectedItems and redraws.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.Observer
import app.data.model3.Page

class PreviewListObserver<T>(val preview: GalleryFragment) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        preview.selectedItems.clear()
        val ArgumentsAndroid = preview.selectedItems
        // A null emission throws at this cast; element types are not checked.
        ArgumentsAndroid.addAll(list as List<Page>)
        // Branches on the refilled list: for example, an emission of zero pages shows emptyLayout
        // and hides listView.
        if (preview.selectedItems.isEmpty()) {
            val BuilderStringsAndroid = GalleryFragment.bindingOf(preview)
            val linearLayoutAndroid = BuilderStringsAndroid.emptyLayout
            linearLayoutAndroid.setVisibility(View.VISIBLE)
            val BuilderStringsAndroid2 = GalleryFragment.bindingOf(preview)
            val recyclerViewAndroid = BuilderStringsAndroid2.listView
            val BuilderStringsAndroid3 = GalleryFragment.bindingOf(preview)
            val CategoryAndroid = BuilderStringsAndroid3.progressBar
            val BuilderStringsAndroid4 = GalleryFragment.bindingOf(preview)
            val linearLayoutAndroid2 = BuilderStringsAndroid4.errorView
            recyclerViewAndroid.setVisibility(View.GONE)
            CategoryAndroid.setVisibility(View.GONE)
            linearLayoutAndroid2.setVisibility(View.GONE)
        } else {
            val BuilderStringsAndroid5 = GalleryFragment.bindingOf(preview)
            val linearLayoutAndroid3 = BuilderStringsAndroid5.emptyLayout
            val BuilderStringsAndroid6 = GalleryFragment.bindingOf(preview)
            val recyclerViewAndroid2 = BuilderStringsAndroid6.listView
            val BuilderStringsAndroid7 = GalleryFragment.bindingOf(preview)
            val CategoryAndroid2 = BuilderStringsAndroid7.progressBar
            val BuilderStringsAndroid8 = GalleryFragment.bindingOf(preview)
            val linearLayoutAndroid4 = BuilderStringsAndroid8.errorView
            linearLayoutAndroid3.setVisibility(View.GONE)
            recyclerViewAndroid2.setVisibility(View.VISIBLE)
            CategoryAndroid2.setVisibility(View.GONE)
            linearLayoutAndroid4.setVisibility(View.GONE)
        }
        // The adapter is given selectedItems after the visibility switch, and notifyDataSetChanged
        // then forces a full rebind.
        val ListAdapterAndroid = preview.adapter
        ListAdapterAndroid.setItems(preview.selectedItems)
        preview.adapter.notifyDataSetChanged()
    }
}
