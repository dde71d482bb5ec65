// Stand-in (README): the gallery strip's layout manager from an outside library that is no longer served:
// a horizontal list that, when a scroll settles, reports the item nearest its centre.
package com.vellafen.gallery.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    interface OnItemSelectedListener {
        fun onItemSelected(parent: RecyclerView, selected: View, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }

    var onItemSelectedListener: OnItemSelectedListener? = null
    var onItemClickListener: OnItemClickListener? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val parent = recyclerView ?: return
        if (state != RecyclerView.SCROLL_STATE_IDLE || childCount == 0) return
        val centre = width / 2
        val selected = (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { abs((getDecoratedLeft(it) + getDecoratedRight(it)) / 2 - centre) } ?: return
        onItemSelectedListener?.onItemSelected(parent, selected, getPosition(selected))
    }
}
