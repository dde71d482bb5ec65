/*
 * Shows a list of apps taken from an activity-scoped SelectionState and keeps it in step with that
 * model and with package broadcasts. Whenever the selections change, the fragment copies the
 * selected set into apps, builds a new adapter and stores it in slot 3 of the model's items.
 * Changes to checkedState re-sort apps in place and push the new order to that adapter. A receiver
 * registered in onStart removes apps named in matching broadcasts and refreshes the list.
 */
package app.cleanup.appmanager.size

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.ui.widget.AppManagerAdapter
import app.model.file.FileInfo
import app.receiver.PackageChangeReceiver
import app.track.EventReporter
import app.viewmodel.selection.SelectionState

class InstallTimeFragment : Fragment() {

    lateinit var selectionState: SelectionState
    /**
     * Replaced by the model's selection set each time the selections change, so sorting and
     * removals act on that same set.
     */
    private var apps: MutableSet<FileInfo> = mutableSetOf()
    /**
     * Assigned only inside the selections observer, so showApps or sortApps called before the
     * first emission throws for an uninitialized lateinit.
     */
    private lateinit var adapter: AppManagerAdapter
    private var recyclerView: RecyclerView? = null
    private lateinit var packageReceiver: PackageRemovedReceiver

    // Reports the event and shows the given apps in the list.
    fun showApps(appSet: MutableSet<FileInfo>) {
        val event = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 25)
        EventReporter.logScreen(event)
        adapter.updateApps(appSet)
        adapter.listener = NoOpIndexListener()
    }

    // Sorts the given set in place by the requested order.
    fun sortAppSet(appSet: MutableSet<FileInfo>, sortType: String) {
        if (!appSet.isEmpty()) {
            when (sortType) {
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 189) -> {
                    val mutableList = ArrayList<FileInfo?>()
                    // sortedWith returns a new list, so the set is cleared and refilled in sorted
                    // order.
                    val list: MutableList<FileInfo> = appSet.sortedWith(ItemComparator<Any>()) as MutableList<FileInfo>
                    appSet.clear()
                    appSet.addAll(list)
                }
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 142) -> {
                    val mutableList = ArrayList<FileInfo?>()
                    val list2: MutableList<FileInfo> = appSet.sortedWith(ReversedKeyComparator<Any>()) as MutableList<FileInfo>
                    appSet.clear()
                    appSet.addAll(list2)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so sibling fragments share the same selections, flags and items.
        selectionState = ViewModelProvider(requireActivity())[SelectionState::class.java]
        selectionState.selections.observe(viewLifecycleOwner, object : Observer<Set<FileInfo>> {
            override fun onChanged(value: Set<FileInfo>) {

                apps = selectionState.selections.value!!
                recyclerView= view?.findViewById(R.id.rv_appList)
                adapter = AppManagerAdapter(apps,  requireActivity(),true)
                // Storing the adapter in slot 3 lets the package receiver reach the current
                // adapter even after it has been rebuilt.
                selectionState.items[3]=adapter

                recyclerView?.let {
                    it.layoutManager = LinearLayoutManager(requireContext())
                }
                recyclerView?.adapter = adapter
                adapter.listener = NoOpIndexListener2()
            }
        })

        // Flags 5 and 6 pick a sort order. If both are true, both sorts run and the second one
        // sets the final order.
        selectionState.checkedState.observe(viewLifecycleOwner,
            object : Observer<Map<Int, Boolean>> {
            override fun onChanged(value: Map<Int, Boolean>) {
                if(selectionState.checkedState.value?.get(5)==true) sortApps(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 139))
                if(selectionState.checkedState.value?.get(6)==true) sortApps(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 112))

            }
        })


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchView: EditText =activity?.findViewById<EditText>(R.id.search)!!
        val titleDetail: TextView =activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!

    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager. The
        // container is still used for layout parameters.
        val view = inflater.inflate(
            R.layout.cleanup_item_app_manager_page_install_time,
            container, false)
        return view

    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Clearing earlier observers first stops repeated resumes from stacking duplicate
        // SearchFilterObserver instances on the label.
        selectionState.label.removeObservers(viewLifecycleOwner)
        selectionState.label.observe(viewLifecycleOwner,
            SearchFilterObserver<Any>(this)
        )
    }

    override fun onStart() {
        super.onStart()
        // Registers only once per fragment instance, so later onStart calls after onStop do not
        // register it again.
        if (::packageReceiver.isInitialized) return
        packageReceiver = PackageRemovedReceiver()
        val filter1 =
            IntentFilter()
        filter1.addAction(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 101))
        filter1.addAction(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 91))
        // Package broadcasts only reach a filter that declares a data scheme, so this line is
        // needed for the receiver to get them.
        filter1.addDataScheme(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 35))
        requireContext().registerReceiver(packageReceiver, filter1)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Works like sortAppSet on the fragment's own apps set, but also passes the reordered set to
     * the adapter.
     */
    private fun sortApps(sortType:String) {
        if (!apps.isEmpty()) {
            when (sortType) {
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 79) -> {
                    val mutableList = ArrayList<FileInfo?>()
                    val list: MutableList<FileInfo> = apps.sortedWith(ItemComparator<Any>()) as MutableList<FileInfo>
                    apps.clear()
                    apps.addAll(list)
                    adapter.updateApps(apps)
                }
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 252) -> {
                    val mutableList = ArrayList<FileInfo?>()
                    val list2: MutableList<FileInfo> = apps.sortedWith(ReversedKeyComparator<Any>()) as MutableList<FileInfo>
                    apps.clear()
                    apps.addAll(list2)
                    adapter.updateApps(apps)
                }
            }
        }
    }


    /**
     * Inner class, so it reads and changes the fragment's apps, adapter and selectionState
     * directly.
     */
    private inner class PackageRemovedReceiver : PackageChangeReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            // Intents with no action are ignored, which also guards the comparison below.
            if (intent == null || intent.action == null) {
                return
            }
            if (intent.action == o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 44)) {
                val dataString = intent.dataString
                // An app is removed when the constant prefix joined with its name equals the
                // intent's data string. For example, an app named x is dropped when the data
                // string is that prefix followed by x.
                apps.removeIf { `it`: FileInfo -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 97) + `it`.name == dataString }
                adapter.updateApps(apps)
                val sa = selectionState.items[3]
                // Notifies the adapter held in the shared model as well, which may be a different
                // instance from the local adapter once a rebuild has happened.
                sa?.notifyDataSetChanged()

            }
        }
    }




}
