/*
 * Shows TaggedSetting options in a full-width drop-down window, one RecyclerView row each. The
 * owner fills the rows through adapter.setData. Each bound row shows its option's label and marked
 * state. Clicks go to one shared click listener, which is given this window, the row's view, its
 * position and its option.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.TaggedSetting
import cn.wpandroideb.lictsalloy.vs.R

/**
 * The sort or filter menu that a [TxTab] drops down: one row per option, the chosen one marked;
 * picking an option marks it, runs it and closes the menu.
 */
class SortPopWindow(context: Context) : PopupWindow(context) {
    var selectedItem: String? = null
    val adapter = OptionAdapter()

    init {
        // Inflated with a null parent, so the layout's root keeps no parent layout params; the
        // width and height set below decide the window's size.
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        val list = view.findViewById<RecyclerView>(R.id.sort_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the window takes key input while it is open, the back key included.
        isFocusable = true
        isOutsideTouchable = true
        setTouchInterceptor(app.widget.popup.PopupTouchOutsideListener(this))
    }

    /** A row's click: marks the option, runs it and closes the menu. */
    private val itemClickListener = app.widget.popup.SortItemSelectListener(this)

    inner class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var options: List<TaggedSetting> = emptyList()

        fun setData(items: List<TaggedSetting>) {
            // Keeps the caller's list itself, not a copy; rows show it when they are next bound.
            options = items
        }

        fun items(): List<TaggedSetting> = options

        override fun getItemCount(): Int = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cleanup_sort_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The click lambda below captures this position and option as they were at bind time.
            val option = options[position]
            val text = holder.itemView.findViewById<TextView>(R.id.sort_text)
            text.text = option.label
            // The selected state marks the chosen row and follows option.enabled, so several rows
            // show as marked if several options are enabled.
            text.isSelected = option.enabled
            holder.itemView.setOnClickListener(View.OnClickListener { itemClickListener.onItemClick(it, position, option) })
        }
    }
}
