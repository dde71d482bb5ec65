/*
 * Renders each MediaItem as a row built from cleanup_item_media_child, showing a Glide bitmap
 * thumbnail loaded from the owner's summary, a badge tied to the item's count, and a select box
 * drawn from the item's membership in the shared SelectionStore. Clicking the row passes the item
 * to the callback held in mediaItems. Clicking the select box goes to RecoverySelectClickListener,
 * which receives the holder, a mutable selection flag and the item. The size label is
 * DecodedTextBuilder output followed by the formatted size and count of the item's size.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.mvvm.BindingRecyclerAdapter
import app.selection.SelectionStore
import app.module.clean.databinding.CleanupItemMediaChildBinding
import app.screen.model.MediaItem
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import app.util.codec.StringDecoder as DecodedTextBuilder
import app.util.FileUtils

class CleanupMediaAdapter(listener: ((MediaItem) -> Unit)?) :
    BindingRecyclerAdapter<MediaItem>() {
    /**
     * Row click callback set from the constructor argument. When it is null, row clicks do
     * nothing.
     */
    @JvmField
    var mediaItems: ((MediaItem) -> Unit)? = null

    init {
        this.mediaItems = listener
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = MediaViewHolder(inflater.inflate(R.layout.cleanup_item_media_child, parent, false))

    inner class MediaViewHolder(view: View) : BindingViewHolder(view) {
        val outerAdapter: CleanupMediaAdapter
            get() = this@CleanupMediaAdapter

        init {
            view.setOnClickListener {
                val listener = mediaItems
                if (listener != null) {
                    // The item is fetched by layoutPosition when the click happens, not captured
                    // at bind time, so a recycled holder reports the row it currently shows.
                    listener.invoke(adapterItems.get(layoutPosition) as MediaItem)
                }
            }
        }

        override fun bindData(data: MediaItem) {
            val model = data as MediaItem
            // Selection flag shared with the select box's click listener
            val isSelected = Ref.BooleanRef()
            // The flag starts false and turns true only when SelectionStore already holds this
            // item. The click listener gets the same reference rather than a copy of the value.
            isSelected.element = false
            // The badge shows only when count is exactly 3; a count of 2 or 4 hides it. Both
            // branches set visibility because a recycled holder keeps its previous state.
            if (model.count == 3) {
                (binding as CleanupItemMediaChildBinding).badge.visibility = View.VISIBLE
            } else {
                (binding as CleanupItemMediaChildBinding).badge.visibility = View.GONE
            }
            // thumbnail(0.3f) asks Glide for a preview at 30% of full size before the full bitmap.
            // The load source is null whenever owner is null.
            with(
                Glide.with((binding as CleanupItemMediaChildBinding).thumbnail).asBitmap()
                    .thumbnail(0.3f)
                    .load(
                        model.owner?.summary
                    )
            ) {
                into((binding as CleanupItemMediaChildBinding).thumbnail)
            }
            if (SelectionStore.instance.selectedItems.contains(model)) {
                isSelected.element = true
                (binding as CleanupItemMediaChildBinding).selectView.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
            } else {
                (binding as CleanupItemMediaChildBinding).selectView.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
            }
            (binding as CleanupItemMediaChildBinding).selectView.setOnClickListener(
                RecoverySelectClickListener(
                    this,
                    isSelected,
                    model
                )
            )
            // The same size value feeds both formatSize and formatCount, which are appended in
            // that order.
            val length = model.size
            (binding as CleanupItemMediaChildBinding).sizeText.text = DecodedTextBuilder.create(
                byteArrayOf(),
                141,
                (binding as CleanupItemMediaChildBinding).sizeText
            )
                .append(FileUtils.formatSize(length))
                .append(FileUtils.formatCount(length))
                .toString()
        }
    }
}
