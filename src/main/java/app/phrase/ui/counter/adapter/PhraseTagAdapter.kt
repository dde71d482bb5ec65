/*
 * Lists the option characters and reports taps. Each bind writes the row's position into its
 * PhraseItem and sets a click listener that hands the view, the position and the item to
 * itemClickListener.
 */
package app.phrase.ui.counter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.state.PhraseItem
import cn.wpandroideb.lictsalloy.vs.R

/** The four characters to pick from; a tap is told to [itemClickListener]. */
class PhraseTagAdapter(var tags: List<PhraseItem>) : RecyclerView.Adapter<PhraseTagAdapter.PhraseViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so setting it later still covers rows
     * already shown; while it is null, taps do nothing.
     */
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: PhraseItem?)
    }

    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: TextView = view.findViewById(R.id.phrase_word_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhraseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_phrase_item_word, parent, false))

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val item = tags[position]
        // The index is written on each bind, so it matches an item's row only once that item has
        // been bound.
        item.index = position
        holder.contentView.text = item.text
        // The position is the one captured at this bind.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, position, item) }
    }

    override fun getItemCount() = tags.size
}
