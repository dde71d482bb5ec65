/*
 * Binds Record items into preview rows: each PreviewViewHolder sets up a debounced click handler
 * once in init, and bindData loads the record's summary into the image view and shows or hides the
 * overlay by mime type. On a click, the holder fetches the item at its position from the adapter's
 * list and passes the view, position and item to onItemClickListener. With no listener set, the
 * click is ignored.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.ViewClicks
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.gallery.ui.binding.GalleryPreviewItem
import app.http.cookie.Record
import app.image.loader.ImageLoader
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.list.adapter.getItems as items

class GalleryPreviewAdapter : BindingRecyclerAdapter<Record>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return PreviewViewHolder(inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false))
    }

    inner class PreviewViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            ViewClicks.setOnDebouncedClickFunction(itemView) {
                val item = outerAdapter().onItemClickListener ?: return@setOnDebouncedClickFunction
                // This is read when the click happens, not when the row was bound, so the index
                // matches the list as laid out at the time of the tap.
                val position = layoutPosition
                val bean = adapter.items[position] as Record
                item.onItemClick(it, position, bean)
            }
        }

        override fun bindData(item: Record) {
            item as Record

            item.summary.also { coverStr ->
                ImageLoader.with((binding as GalleryPreviewItem).image).load(coverStr).thumbnail(.33f).build()
                    .into((binding as GalleryPreviewItem).image)
            }

            // The overlay is shown only for records of the matching mime type
            when (item.mimeType) {
                // Any other mime type sets the overlay to GONE, which also clears an overlay left
                // visible by a recycled row.
                Base64KeyDecoder.decode(byteArrayOf(), 116) ->
                    (binding as GalleryPreviewItem).overlay.visibility = View.VISIBLE
                else -> (binding as GalleryPreviewItem).overlay.visibility = View.GONE
            }
        }

        private fun outerAdapter(): GalleryPreviewAdapter = this@GalleryPreviewAdapter
    }
}
