/*
 * Binds Record items into gallery rows: each GalleryViewHolder registers a debounced click handler
 * once, and bindData loads the record's summary as a center-cropped image and shows or hides an
 * overlay by mime type. A click finds the item at the holder's current layout position in the
 * adapter's list and passes the view, position and item to the adapter's onItemClickListener, if
 * one is set.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.ViewClicks
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.gallery.ui.binding.GalleryItem
import app.http.cookie.Record
import app.image.loader.ImageLoader
import app.util.codec.StringDecoder
import app.list.adapter.getItems as items

class GalleryAdapter2 : BindingRecyclerAdapter<Record>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryViewHolder(inflater.inflate(LayoutIds.cleanupx_item_gallery, parent, false))
    }

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // This is registered once in init rather than in bindData, so rebinding a recycled
            // holder does not add a second handler.
            ViewClicks.setOnDebouncedClickFunction(itemView) {
                val item = outerAdapter().onItemClickListener ?: return@setOnDebouncedClickFunction
                val position = layoutPosition
                val bean = adapter.items[position] as Record
                item.onItemClick(it, position, bean)
            }
        }

        override fun bindData(item: Record) {
            item as Record

            item.summary.also { coverStr ->
                ImageLoader.with((binding as GalleryItem).image).centerCrop()
                    .load(coverStr).thumbnail(.33f).build().into((binding as GalleryItem).image)
            }

            // The overlay is shown only for records of the matching mime type
            when (item.mimeType) {
                // Both branches set visibility, so a recycled row never keeps the overlay from the
                // record it showed before.
                StringDecoder.decode(byteArrayOf(), 70) -> {
                    (binding as GalleryItem).overlay.visibility = View.VISIBLE
                }

                else -> (binding as GalleryItem).overlay.visibility = View.GONE
            }
        }

        private fun outerAdapter(): GalleryAdapter2 = this@GalleryAdapter2
    }
}
