package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.mvvm.BindingRecyclerAdapter
import com.app.cleanup.R
import app.module.clean.databinding.LifeIndexes as DocumentItemBinding
import app.screen.model.MediaItem
import app.prefs.StorageHelper
import app.selection.SelectionStore
import app.util.FileUtils as FileSizeFormatter
import app.util.codec.StringDecoder as BuilderStrings

class DocumentCleanupAdapter(var onItemClick: (String) -> Unit) :
    BindingRecyclerAdapter<MediaItem>() {
    /** Opens a file: [onItemClick] under the name the row listeners use. */
    val listener: ((String) -> Unit)? get() = onItemClick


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
        val outerAdapter: DocumentCleanupAdapter
            get() = this@DocumentCleanupAdapter

        override fun bindData(data: MediaItem) {
            val item = data as MediaItem
            (binding as DocumentItemBinding).tvName.text = item.path
            // Selected items get the highlighted box background
            if (SelectionStore.getInstance().selectedItems.contains(item)) {
                (binding as DocumentItemBinding).checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as DocumentItemBinding).checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }

            (binding as DocumentItemBinding).checkArea.setOnClickListener(ItemActionClickListener(this, item))
            itemView.setOnClickListener(StringClickListener(this, item))

            // Pick the file type icon from the mime type
            item.mimeType?.let { mimeType ->
                when {
                    StorageHelper.isAudioFile(mimeType) -> (binding as DocumentItemBinding).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                    StorageHelper.isDocumentFile(mimeType) -> (binding as DocumentItemBinding).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                    StorageHelper.isMediaFile(mimeType) -> (binding as DocumentItemBinding).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                    StorageHelper.isMediaPath(mimeType) -> (binding as DocumentItemBinding).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                    StorageHelper.isImageFile(mimeType) -> (binding as DocumentItemBinding).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                    else -> (binding as DocumentItemBinding).ivIcon.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }

            (binding as DocumentItemBinding).tvSize.text = BuilderStrings.newBuilder(byteArrayOf(), 235, (binding as DocumentItemBinding).tvSize)
                .append(FileSizeFormatter.formatValue(item.size)).append(FileSizeFormatter.formatUnit(item.size))
                .toString()

        }

    }

}
