package app.cleanup.adapter

import android.view.View
import app.screen.model.MediaItem

class StringClickListener(
    val holder: MediaItemAdapter.MediaItemViewHolder, val data: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.outerAdapter.listener?.invoke(data.description!!)
    }

}
