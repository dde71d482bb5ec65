/*
 * Shows Page items as preview images, loading each image from the page's title with a thumbnail
 * request. A selected indicator appears only when the page's url equals a string from
 * StringDecoder. Only then is an ItemClickListener attached to the indicator, bound to this
 * holder.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.gallery.ui.binding.GalleryPreviewItem
import app.data.model3.Page
import app.util.codec.StringDecoder as Base64KeyDecoder

class GalleryAdapter : BindingRecyclerAdapter<Page>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflateView = layoutInflater.inflate(
            LayoutIds.cleanupx_item_gallery_preview, viewGroup,
            false
        )
        return GalleryViewHolder(inflateView)
    }

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * Gives code that holds only the holder a way to reach the enclosing adapter.
         */
        fun outerAdapter(): GalleryAdapter = this@GalleryAdapter

        override fun bindData(data: Page) {
            val item = data as Page
            val binding = binding as GalleryPreviewItem
            // 0.33 is passed to thumbnail() as the size factor for the preview request.
            val thumbnailValue = 0.33f
            ImageLoader.with(binding.imageView)
                .load(item.title)
                .thumbnail(thumbnailValue)
                .build()
                .into(binding.imageView)
            val isSelectedFive = item.url == Base64KeyDecoder.decode(byteArrayOf(), 189)
            if (isSelectedFive) {
                binding.selectedIndicator.visibility = View.VISIBLE
                // Rows that hide the indicator attach no listener, and a hidden view cannot be
                // tapped.
                binding.selectedIndicator.setOnClickListener(ItemClickListener(this))
            } else {
                binding.selectedIndicator.visibility = View.GONE
            }
        }
    }
}
