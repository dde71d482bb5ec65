/*
 * Console pages extend this class. onCreateView inflates the subclass's binding. onViewCreated
 * then gives the list a vertical layout and, in a coroutine tied to the view's lifecycle, awaits
 * buildState and installs an adapter over the rows. Rows come either from an override of
 * buildState or from loadItems, which builds no rows by default. Each row's value is resolved by
 * suspending on its ChunkBase.
 */
package app.console.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wpandroideb.lictsalloy.vs.R
import core.feature.console.generated.binding.PasswordDialogFragment as RowBinding
import kotlinx.coroutines.launch

/**
 * A console page: its binding ([createBinding], or [inflateBinding]) holds a list ([getRecyclerView]) that shows
 * one row (label, value) for each item the page builds ([buildState], or [loadItems] with [addItem]).
 */
abstract class BaseBindingFragment : Fragment() {

    /** One row: a label and the value resolved for it. */
    open class Item(val label: CharSequence, val value: CharSequence)

    class ItemGroup(label: CharSequence, value: CharSequence) : Item(label, value)

    /** The source of one row: its label and how its value is resolved. */
    abstract class ChunkBase(val label: CharSequence) {
        /**
         * When resolveItem returns null, the row shows an empty value.
         */
        open suspend fun resolve(): CharSequence = resolveItem() ?: ""

        open suspend fun resolveItem(): CharSequence? = null
    }

    abstract fun getRecyclerView(): RecyclerView

    /**
     * A subclass must override this or inflateBinding; otherwise view creation throws
     * UnsupportedOperationException.
     */
    open fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding = inflateBinding(inflater, group)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        throw UnsupportedOperationException()

    /**
     * ItemGroup is an Item, so copying the list gives the adapter the row type it takes.
     */
    open suspend fun buildState(): ArrayList<Item> = ArrayList(loadItems())

    open suspend fun loadItems(): ArrayList<ItemGroup> = ArrayList()

    /**
     * The value is awaited before the row is added, so rows keep the order of the calls.
     */
    suspend fun addChunk(rows: ArrayList<Item>, chunk: ChunkBase) {
        rows.add(Item(chunk.label, chunk.resolve()))
    }

    suspend fun ArrayList<ItemGroup>.addItem(chunk: ChunkBase) {
        add(ItemGroup(chunk.label, chunk.resolve()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(view.context)
        // The adapter is set only after every row has resolved, so the list stays empty until
        // then. Destroying the view cancels this coroutine, so no adapter is set on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            list.adapter = RowAdapter(buildState())
        }
    }

    /**
     * The rows are fixed when the adapter is made, so showing new data needs a new adapter.
     */
    private class RowAdapter(val rows: List<Item>) : RecyclerView.Adapter<RowAdapter.Holder>() {
        class Holder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The row is not attached here because RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ppp_item_console, parent, false))

        /**
         * For example, position 2 shows the third item's label and value.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.label.text = rows[position].label
            holder.binding.value.text = rows[position].value
        }

        override fun getItemCount(): Int = rows.size
    }
}
