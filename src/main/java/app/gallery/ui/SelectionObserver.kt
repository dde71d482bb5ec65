/*
 * Mirrors each list update into the GalleryActivity's album dialog. The dialog is created lazily,
 * and its adapter is an ItemClickHandler that points back to this observer.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.album.dialog.AlbumDialogFragment
import app.http.cookie.Cookie
import app.ui.GalleryActivity

class SelectionObserver<T>(val viewModel: GalleryActivity) : Observer<List<T>> {

    override fun onChanged(items: List<T>) {
        // The dialog is built only on the first update. Later updates reuse the same fragment.
        if (viewModel.albumDialog == null) {
            viewModel.albumDialog = AlbumDialogFragment().apply {
                adapter = ItemClickHandler(this@SelectionObserver)
            }
        }

        viewModel.albumDialog?.let { fragment ->
            fragment.items.clear()
            fragment.items.addAll(items as List<Cookie>)
            fragment.viewModel().setItems(fragment.items)
            fragment.viewModel().notifyDataSetChanged()
        }
    }
}
