/*
 * Shows Page items as rows in a RecyclerView. onCreateViewHolder inflates each row, and
 * ViewHolder.bindData fills it: the checkbox comes from the shared VideoSelection list, the text
 * from lastReadAt, the thumbnail from title, and the badge from a url comparison. Each holder sets
 * up two debounced click targets when it is built. The whole row goes to the base adapter's
 * onItemClickListener and the content area goes to itemClickListener. Both look the item up by
 * layoutPosition in the base adapter's items.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.setOnDebouncedClickFunction
import cn.wpandroideb.lictsalloy.vs.R.drawable as DialogFragmentBase
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.data.model3.Page
import app.gallery.ui.binding.CleanFragment
import app.util.TimeUtil
import app.video.selection.VideoSelection
import app.image.loader.ImageLoader

class CleanupItemAdapter : BindingRecyclerAdapter<Page>() {
    /**
     * Set by the caller; while it is null, clicks on the content area do nothing.
     */
    var itemClickListener: OnItemClickListener<Page>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(LayoutIds.cleanupx_item_recycled, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingRecyclerAdapter<Page>.BindingViewHolder(view) {
        override fun bindData(data: Page) {
            // The selection is read again on each bind, so a checkbox changes only when its row is
            // rebound; a null list counts as unselected.
            val selectedItems: List<Page>? = VideoSelection.instance.items.current()
            if (selectedItems != null && selectedItems.contains(data)) {
                (binding as CleanFragment).checkbox.setBackgroundResource(DialogFragmentBase.cleanupx_checkbox_selected)
            } else {
                (binding as CleanFragment).checkbox.setBackgroundResource(DialogFragmentBase.cleanupx_checkbox_unselected)
            }
            // sizeText is written only when lastReadAt is non-null; otherwise this bind leaves it
            // unchanged.
            data.lastReadAt?.let {
                (binding as CleanFragment).sizeText.text =
                    "${TimeUtil.daysSince(data.lastReadAt)}${OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 172)}"
            }

            // The item's title is passed to the loader as the image source.
            ImageLoader.with((binding as CleanFragment).thumbnail).asImage().load(data.title)
                .into((binding as CleanFragment).thumbnail)
            // The badge is visible only when url equals the value returned by this call.
            if (data.url == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 21)) {
                (binding as CleanFragment).badge.visibility = View.VISIBLE
            } else {
                (binding as CleanFragment).badge.visibility = View.GONE
            }
        }

        init {
            // Clicks on the whole row go to the base adapter's handler
            view.setOnDebouncedClickFunction { clickedView ->
                onItemClickListener?.let {
                    // layoutPosition is used as the index into adapter.items, and the entry is
                    // cast to Page.
                    val position: Int = layoutPosition
                    val postList = adapter.items
                    val post = postList[position] as Page
                    it.onItemClick(clickedView, position, post)
                }
            }
            // Clicks on the content area go to this adapter's itemClickListener
            (binding as CleanFragment).contentLayout.setOnDebouncedClickFunction { clickedView ->
                itemClickListener?.let {
                    val position: Int = layoutPosition
                    val postList = adapter.items
                    val post = postList[position] as Page
                    it.onItemClick(clickedView, position, post)
                }
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
