package app.lib.base.core.common.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of [T]; subclasses create and bind the holders ([VH]) with
 * [inflater] and [getItem].
 */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, items: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items = ArrayList<T>(items)

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /** Shows [list] in place of the current items. */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<*>?) {
        items.clear()
        if (list != null) items.addAll(list as List<T>)
        notifyDataSetChanged()
    }
}
