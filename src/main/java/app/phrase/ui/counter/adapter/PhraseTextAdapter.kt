/*
 * Shows the grid's cells from a list of PhraseCell. Each bind chooses the text by whether the cell
 * is highlighted and hides cells that have no label.
 */
package app.phrase.ui.counter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.state.PhraseCell
import cn.wpandroideb.lictsalloy.vs.R

/** The 4×4 grid: the two idioms' characters; the blank shows the picked character ([PhraseCell.hint]) or nothing. */
class PhraseTextAdapter(var entries: List<PhraseCell>) : RecyclerView.Adapter<PhraseTextAdapter.CellHolder>() {

    class CellHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.phrase_cell_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CellHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_phrase_item_cell, parent, false))

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val cell = entries[position]
        // A highlighted cell shows its hint and any other cell its label, with null shown as
        // empty. Example: a highlighted cell with label X and hint null shows nothing.
        holder.text.text = if (cell.highlighted) cell.hint.orEmpty() else cell.label.orEmpty()
        // Puts the blank into the view's selected state.
        holder.text.isSelected = cell.highlighted
        // INVISIBLE keeps the cell's space, so the grid keeps its shape; the test uses the label
        // even for the highlighted cell.
        holder.itemView.visibility = if (cell.label == null) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount() = entries.size
}
