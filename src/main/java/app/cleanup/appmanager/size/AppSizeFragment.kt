/*
 * Lists the app manager's apps by size, fed by the SelectionState that the activity shares. Each
 * set from selections replaces apps and gets a new adapter, which is stored in state.items[2]. A
 * checked sort code reorders that same set in place through countText, and loaded then shows it.
 * label feeds the search filter. loaded needs the adapter, which exists only after the first
 * selection arrives.
 */
package app.cleanup.appmanager.size

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.ui.widget.AppManagerAdapter
import app.model.file.FileInfo
import app.viewmodel.selection.SelectionState

/** The app manager's size page: the apps by size (sort codes 3 ascending, 4 descending), filtered by the search. */
class AppSizeFragment : Fragment() {

    private lateinit var state: SelectionState
    private var apps: MutableSet<FileInfo> = mutableSetOf()
    private lateinit var adapter: AppManagerAdapter

    fun getState(): SelectionState = state

    /** Sorts [appSet] in place by size, descending when [sortType] asks for it. */
    fun countText(appSet: MutableSet<FileInfo>, sortType: String) {
        // The sort survives the clear and refill only if appSet keeps insertion order, as the
        // LinkedHashSet from mutableSetOf does. "size_descending" takes the reversed comparator;
        // any other text sorts ascending.
        val sorted = appSet.sortedWith(if (sortType == DESCENDING) ReversedTextComparator<Any>() else TextComparator<Any>())
        appSet.clear()
        appSet.addAll(sorted)
    }

    /** Shows [appSet] in the list. */
    fun loaded(appSet: MutableSet<FileInfo>) {
        adapter.updateApps(appSet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every page of the manager reads the same model.
        state = ViewModelProvider(requireActivity())[SelectionState::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_appList)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        state.selections.observe(viewLifecycleOwner) { selected ->
            apps = selected
            adapter = AppManagerAdapter(apps, requireActivity(), false)
            state.items[2] = adapter
            recyclerView.adapter = adapter
        }
        state.checkedState.observe(viewLifecycleOwner) { checked ->
            val sortType = when {
                // When both 3 and 4 are true, 3 wins. When neither is set, the list keeps its
                // current order.
                checked[3] == true -> ASCENDING
                checked[4] == true -> DESCENDING
                else -> return@observe
            }
            countText(apps, sortType)
            loaded(apps)
        }
        state.label.observe(viewLifecycleOwner, SearchChangeListener<Any>(this))
    }

    companion object {
        const val ASCENDING = "size_ascending"
        const val DESCENDING = "size_descending"
    }
}
