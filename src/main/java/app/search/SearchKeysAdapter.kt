/*
 * Renders SearchQuery items as RecyclerView rows and passes a tapped row's query to the consumer
 * given at construction. Each bind stores the query in the row's binding, and the holder, acting
 * as its own click listener, reads it back from there on a tap.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.screen.model.ValueConsumer
import app.main.board.ui.R
import app.main.board.ui.databinding.SearchKeysBinding
import app.list.adapter.BaseItemAdapter
import app.common.kit.base.view.holder.BindingViewHolder

class SearchKeysAdapter(
    private val onItemClick: ValueConsumer<SearchQuery>
) : BaseItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SearchKeysBinding>(
            inflater,
            R.layout.dazibao__item_search_keys,
            parent,
            false
        )
        return KeyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val keyHolder = holder as KeyViewHolder
        // Both casts throw if BaseItemAdapter hands over another holder or item type.
        val query = item as SearchQuery
        getPosition(keyHolder)
        keyHolder.bindQuery(query)
    }

    inner class KeyViewHolder(
        binding: SearchKeysBinding
    ) : BindingViewHolder<SearchKeysBinding>(binding), View.OnClickListener {

        override fun bind(item: Any, position: Int) {
            bindQuery(item as SearchQuery)
        }

        fun bindQuery(query: SearchQuery) {
            binding.query = query
            binding.root.setOnClickListener(this)
            // Applies the query now instead of on the next frame, so a recycled row never shows
            // the previous query.
            binding.executePendingBindings()
        }

        override fun onClick(view: View) {
            binding.query?.let { onItemClick.accept(it) }
        }
    }
}
