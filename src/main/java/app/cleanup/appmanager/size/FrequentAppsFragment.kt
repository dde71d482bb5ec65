/*
 * Lists the apps in the shared selection state and keeps that list in sync with it. onCreate must
 * run first to fetch the activity-scoped SelectionState. After that, onActivityCreated observes
 * two things: its selections, building a fresh adapter on every change, and its checked flags,
 * which trigger re-sorting. The companion functions expose the fragment's private view model,
 * adapter and app set to helper classes such as the label observer registered in onResume.
 */
package app.cleanup.appmanager.size

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.ui.widget.AppManagerAdapter
import app.model.file.FileInfo
import app.track.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import app.viewmodel.selection.SelectionState

class FrequentAppsFragment : Fragment() {

    private lateinit var viewModel: SelectionState
    /**
     * Replaced by the view model's selections on every change; refreshList re-orders this set in
     * place.
     */
    private var selectedApps: MutableSet<FileInfo> = mutableSetOf()
    /**
     * Assigned only inside the selections observer, so submitApps and refreshList need at least
     * one selections emission before they run.
     */
    private lateinit var adapter: AppManagerAdapter
    private var recyclerView: RecyclerView? = null
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.selections.observe(viewLifecycleOwner,
            object:Observer<MutableSet<FileInfo>> {
                override fun onChanged(t: MutableSet<FileInfo>) {
                    selectedApps = viewModel.selections.value!!
                    recyclerView = view?.findViewById<RecyclerView>(R.id.rv_appList)

                    adapter = AppManagerAdapter(
                        selectedApps,
                        requireActivity(),
                        false)
                    // Key 1 is overwritten on each change, so the shared map holds only the latest
                    // adapter for this page.
                    viewModel.items.put(1, adapter)
                    recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView?.adapter = adapter
                    adapter.notifyDataSetChanged()
                    adapter.listener = NoOpIntListenerAlt()
                }

            }
        )

        viewModel.checkedState.observe(viewLifecycleOwner,
            object:Observer<MutableMap<Int,Boolean>>{
                override fun onChanged(t: MutableMap<Int,Boolean>) {
                    // Keys 1 and 2 are checked separately, so when both are true the list is
                    // sorted twice and the key 2 order is what remains.
                    if (viewModel.checkedState.value?.get(1) == true) {
                        refreshList(this@FrequentAppsFragment, StringDecoder.decode(byteArrayOf(), 78))
                    }

                    if (viewModel.checkedState.value?.get(2) == true) {
                        refreshList(this@FrequentAppsFragment, Base64KeyDecoder.decode(byteArrayOf(), 253))
                    }
                }
            }
        )
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val searchView =
            activity?.findViewById<EditText>(R.id.search)!!

        val tv_count =
            activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!

        val ll_uninstall = activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!

        // Scoped to the activity, so this fragment shares one SelectionState with the activity and
        // anything else using the same scope; onActivityCreated and onResume rely on this
        // assignment having run.
        viewModel = ViewModelProvider(requireActivity()).get(SelectionState::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_use_frequency, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single label observer; without it, each return to the foreground
        // would add another SearchObserver.
        viewModel.label.removeObservers(viewLifecycleOwner)
        viewModel.label.observe(viewLifecycleOwner, SearchObserver<Any>(this@FrequentAppsFragment))
    }


    companion object {
        fun getViewModel(fragment: FrequentAppsFragment): SelectionState {
            return fragment.viewModel
        }

        // Logs the screen, then hands the new app set to the adapter.
        fun submitApps(fragment: FrequentAppsFragment, apps: Set<FileInfo>) {
            val screenName = Base64KeyDecoder.decode(byteArrayOf(), 25)
            EventReporter.logScreen(screenName)
            fragment.adapter.updateApps(apps.toMutableSet())
            // Replaces the listener that the selections observer installed.
            fragment.adapter.listener = NoOpIndexListener3()
        }

        // Re-orders the shown apps in place for the given sort type.
        fun refreshList(fragment: FrequentAppsFragment, sortType: String) {
            // An empty set, or a sort type matching neither decoded key, leaves the list and
            // adapter untouched.
            if (fragment.selectedApps.isNotEmpty()) {
                when (sortType) {
                    Base64KeyDecoder.decode(byteArrayOf(), 117) -> {
                        val list: List<FileInfo> = arrayListOf()

                        val selectedApps: MutableList<FileInfo> =
                            fragment.selectedApps.sortedWith<FileInfo>(SecondaryTextComparator<Any>()) as MutableList<FileInfo>

                        // Sorting produces a new list, so the set is cleared and refilled in
                        // sorted order; the new order only shows if the set keeps insertion order.
                        fragment.selectedApps.clear()
                        fragment.selectedApps.addAll(selectedApps)
                        fragment.adapter.notifyDataSetChanged()
                    }
                    Base64KeyDecoder.decode(byteArrayOf(), 34) -> {
                        val list: List<FileInfo> = arrayListOf()

                        val selectedApps: MutableList<FileInfo> =
                            fragment.selectedApps.sortedWith<FileInfo>(ReverseValueComparator<Any>()) as MutableList<FileInfo>

                        fragment.selectedApps.clear()
                        fragment.selectedApps.addAll(selectedApps)
                        fragment.adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
