/*
 * Binds Cookie items into bucket rows, using each item's domain as the image source and its value
 * as the title. Rows with a null or empty domain show an empty icon instead of an image. A check
 * icon appears only when hasPathMarker() returns true. Clicks are debounced and passed to the
 * adapter's onItemClickListener with the row's position and item; if no listener is set, a click
 * does nothing.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.image.loader.request.ImageOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.base.mvvm.BindingRecyclerAdapter
import app.module.base.util.dpToPx
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R.drawable as LibrariesUi
import app.http.cookie.Cookie
import app.gallery.ui.binding.BucketItem
import app.network.throttle.setOnDebouncedClickFunction
import app.util.codec.StringDecoder as ObfuscationKeys

class BucketAdapter : BindingRecyclerAdapter<Cookie>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val inflateView = layoutInflater.inflate(
            LayoutIds.cleanupx_item_bucket,
            viewGroup, false
        )
        return BucketViewHolder(inflateView)
    }

    inner class BucketViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: Cookie) {
            val item = data as Cookie
            // RoundedCorners takes a radius in pixels, so 8 dp is converted first; the options are
            // rebuilt on every bind, with the load size fixed at 300 dp square.
            val imagesRadius = 8f.dpToPx()
            val transformation = RoundedCorners(imagesRadius)
            val options = ImageOptions()
                .transform(transformation, true)
                .override(300f.dpToPx(), 300f.dpToPx())
            val binding = binding as BucketItem
            // Empty-domain rows hide the image container and start no image load.
            if (item.domain.isNullOrEmpty()) {
                binding.emptyIcon.visibility = View.VISIBLE
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.emptyIcon.visibility = View.GONE
                binding.imageContainer.visibility = View.VISIBLE
                val builder = ImageLoader.with(binding.imageView)
                    .asDrawable()
                    .load(item.domain)
                    .apply(options)
                // One placeholder covers both the loading state and a failed load.
                builder.placeholder(LibrariesUi.cleanup_gallery_images_placeholder)
                    .error(LibrariesUi.cleanup_gallery_images_placeholder)
                    .into(binding.imageView)
            }
            binding.titleText.text = item.value
            // Both branches set the check icon's visibility, so a recycled row never keeps the
            // state of its previous item.
            if (item.hasPathMarker()) {
                binding.checkIcon.visibility = View.VISIBLE
            } else {
                binding.checkIcon.visibility = View.GONE
            }
        }

        init {
            // The click handler is set once per holder and reads layoutPosition at click time, so
            // a recycled holder reports its current row.
            setOnDebouncedClickFunction(itemView, { itemView ->
                val listener = onItemClickListener ?: return@setOnDebouncedClickFunction
                val position = layoutPosition
                // An entry that is not a Cookie throws NullPointerException instead of reaching
                // the listener.
                val item = adapter.items[position] as? Cookie ?: throw NullPointerException(ObfuscationKeys.decode(byteArrayOf(), 205))
                listener.onItemClick(itemView, position, item)
            })
        }
    }
}
