/*
 * Base MultiType ItemViewBinder that carries optional item click and long-click listeners and
 * exposes the adapter's items cast to T.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * RecyclerAdapter的基类
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    /**
     * Null means no click handler is set.
     */
    var onItemClickListener: OnItemClickListener<T>? = null

    /** The adapter's items, as the rows read them by position. */
    @Suppress("UNCHECKED_CAST")
    val items: List<T> get() = adapterItems as List<T>
    /**
     * Kept apart from the click listener; either one may be null on its own.
     */
    var onItemLongClickListener: OnItemLongClickListener<T>? = null

    /**
     * The in variance lets a listener written for a supertype of T be assigned to this binder.
     */
    interface OnItemClickListener<in T> {
        fun onItemClick(view: View, position: Int, data: T)
    }

    interface OnItemLongClickListener<T> {
        /**
         * @return 是否拦截
         */
        fun onItemLongClick(view: View, position: Int, data: T): Boolean
    }
}
