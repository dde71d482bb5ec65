/*
 * Shows a list of MediaItem rows, each with its path, a selection box, a type icon and a size
 * label. The adapter inflates one row layout per holder, and the holder's bindData fills that row
 * from an item. bindData reads the shared SelectionStore singleton to pick the box background and
 * attaches click listeners to the check area and to the whole row. The box background is only set
 * in bindData, so a row shows a selection change only after it is bound again.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.mvvm.BindingRecyclerAdapter
import com.app.cleanup.R
import app.module.clean.databinding.LifeIndexes
import app.screen.model.MediaItem
import app.prefs.StorageHelper
import app.selection.SelectionStore
import app.util.FileUtils
import app.util.codec.StringDecoder as BuilderStrings

/**
 * onItemClick is a var, and listener reads it on each access, so a callback swapped in later is
 * the one the rows see.
 */
class DocumentCleanupAdapter(var onItemClick: (String) -> Unit) :
    BindingRecyclerAdapter<MediaItem>() {
    /** Opens a file: [onItemClick] under the name the row listeners use. */
    val listener: ((String) -> Unit)? get() = onItemClick


    /**
     * attachToRoot is false because RecyclerView attaches the row itself, but parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = DocumentViewHolder(
        inflater.inflate(
            R.layout.cleanup_item_child_document,
            parent,
            false
        )
    )

    inner class DocumentViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // Lets code that holds only this holder, such as its listeners, reach the enclosing
        // adapter.
        val outerAdapter: DocumentCleanupAdapter
            get() = this@DocumentCleanupAdapter

        // Holders are recycled, so every bind resets the text, backgrounds and listeners. A null
        // mimeType skips the icon block, and the icon keeps whatever the recycled view showed
        // last.
        override fun bindData(data: MediaItem) {
            val item = data as MediaItem
            (binding as LifeIndexes).tvName.text = item.path
            // Selected items get the highlighted box background
            if (SelectionStore.getInstance().selectedItems.contains(item)) {
                (binding as LifeIndexes).checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as LifeIndexes).checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }

            (binding as LifeIndexes).checkArea.setOnClickListener(ItemActionClickListener(this, item))
            // Row clicks and check-area clicks get separate listeners, and each one is given this
            // holder and the item.
            itemView.setOnClickListener(StringClickListener(this, item))

            // Pick the file type icon from the mime type
            item.mimeType?.let { mimeType ->
                when {
                    // The branches are tested in order and the first match wins, so a mime type
                    // that several helpers accept gets the earliest icon.
                    StorageHelper.isAudioFile(mimeType) -> (binding as LifeIndexes).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                    StorageHelper.isDocumentFile(mimeType) -> (binding as LifeIndexes).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                    StorageHelper.isMediaFile(mimeType) -> (binding as LifeIndexes).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                    StorageHelper.isMediaPath(mimeType) -> (binding as LifeIndexes).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                    StorageHelper.isImageFile(mimeType) -> (binding as LifeIndexes).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                    else -> (binding as LifeIndexes).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }

            (binding as LifeIndexes).tvSize.text = BuilderStrings.newBuilder(byteArrayOf(), 235, (binding as LifeIndexes).tvSize)
                .append(FileUtils.formatValue(item.size)).append(FileUtils.formatUnit(item.size))
                .toString()

        }

    }

}
