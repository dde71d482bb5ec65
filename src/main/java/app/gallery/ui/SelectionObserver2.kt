/*
 * Observer that replaces the gallery fragment's page list with each new emission, recounts how
 * many selected pages are still present and match the folder path, and shows that count in the
 * header. It then keeps the select-all checkbox and the fragment's allSelected flag in step with
 * the selection before refreshing the whole adapter.
 */
package app.gallery.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.context.getAppResources
import app.data.model3.Page
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings

class SelectionObserver2<T>(@JvmField val host: GalleryFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Unchecked cast: any emitted value that is not a list of pages fails here with a
        // ClassCastException.
        val items: List<Page> = value as List<Page>
        // Clearing before adding makes the host list mirror the emission exactly, so removed pages
        // disappear too.
        host.items.clear()
        host.items.addAll(items)
        // Count the selected items that are still listed and belong to the current folder
        var count: Int = 0
        for (page: Page in host.selectedItems) {
            if (items.contains(page)) {
                // A selected page is counted only when its url equals the folder path, not merely
                // when it is still in the list.
                if (page.url == GalleryFragment.requireFolderPath(host) && page.url == GalleryFragment.requireFolderPath(host)) {
                    count += 1
                }
            }
        }
        val countView: TextView = GalleryFragment.bindingOf(host).countView
        // The label is the decoded prefix text, then the count, then a fixed trailing character.
        countView.setText(BuilderStrings.decodedBuilder(
            byteArrayOf(),
            10,
            countView
        ).append(Base64KeyDecoder.decrypt2(byteArrayOf(), 155)).append(count).append('\u5f20').toString())
        // For example, with three selected pages and all three counted, the box turns checked, but
        // only once, and never for an empty selection.
        if (count == host.selectedItems.size && !host.allSelected && !host.selectedItems.isEmpty()) {
            val checkView: ImageView = GalleryFragment.bindingOf(host).checkView
            checkView.background = getAppResources().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            host.allSelected = true
        } else if (count != host.selectedItems.size && host.allSelected) {
            val checkView: ImageView = GalleryFragment.bindingOf(host).checkView
            checkView.background = getAppResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            host.allSelected = false
        }
        host.adapter.notifyDataSetChanged()
    }
}
