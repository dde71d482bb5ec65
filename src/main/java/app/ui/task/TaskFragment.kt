/*
 * Shows a task group's title, optional subtitle and list of actions, taken from a ScenesViewModel
 * shared at activity scope. The fragment supplies its layout, view model, view setup and observer
 * to SimpleBindingFragment as overrides. The list adapter is built lazily and attached to the
 * RecyclerView only when the first non-null group arrives.
 */
package app.ui.task

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.ui.scenes.databinding.TaskBinding
import app.scenes.adapter2.SceneTaskAdapter
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.cache.model.NamedAction
import app.list.adapter.ItemAdapter
import app.util.codec.StringDecoder

class TaskFragment : SimpleBindingFragment() {

    /**
     * Typed as Lazy<Any>, so the adapter getter below has to cast its value back to ItemAdapter.
     */
    val adapterLazy: Lazy<Any> = lazy {
        val adapterLocal = ItemAdapter()
        val itemAdapter = SceneTaskAdapter()
        // Registers SceneTaskAdapter under the NamedAction class.
        adapterLocal.register(NamedAction::class, itemAdapter)
        adapterLocal
    }
    val adapter: ItemAdapter
        get() = adapterLazy.value as ItemAdapter

    companion object {
        const val DEFAULT_ID = 0

        init {
            // Result is discarded; the decoder is only invoked once at class load.
            StringDecoder.decrypt(ByteArray(0), 251)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.scenes_fragment_task

    override fun getViewModel(): UiEventViewModel {
        val factory = ScenesViewModelFactory()
        // Scoping to requireActivity() shares one ScenesViewModel with other users of that class
        // in the same activity, and it throws if the fragment is detached.
        return ViewModelProvider(requireActivity(), factory).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        (mBinding as TaskBinding).recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {}

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).taskLiveData.observe(viewLifecycleOwner) { group ->
            group?.let {
                (mBinding as TaskBinding).apply {
                    titleText.text = it.title
                    if (it.subtitle.isNotEmpty()) {
                        subtitleText.text = it.subtitle
                        subtitleText.visibility = View.VISIBLE
                    } else {
                        // GONE rather than INVISIBLE, so an empty subtitle takes no space.
                        subtitleText.visibility = View.GONE
                    }

                    // Null actions become an empty list, which clears the shown items.
                    val items = it.actions ?: emptyList<NamedAction>()
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = adapter
                    }
                    adapter.submitList(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
