package app.ui.base

import android.view.View

/** Told of a tap on a view inside a list row: the view, the row's position and its item. */
interface OnItemClickListener<in T> {
    fun onItemChildClick(view: View, position: Int, item: T)
}

/** A long press on a list row, as [BaseRecyclerAdapter]'s rows report it. */
typealias OnItemLongClickListener<T> = BaseRecyclerAdapter.OnItemLongClickListener<T>
