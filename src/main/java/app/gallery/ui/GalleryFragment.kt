/*
 * Shows the pages for one folder path in a three-column grid, with a check box that applies one
 * selection state to all of them. newInstance puts the path in the arguments, and initData reads
 * it back, sets the title and subtitle, and observes the activity-scoped RecycledViewModel for
 * that path. Each list the view model emits is copied into items and handed to the shared
 * ItemAdapter. initView registers CleanupItemAdapter for Page rows and links the check box to
 * VideoSelection, whose changes redraw the grid.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppGraph
import app.album.dialog.SpaceDrawable
import app.base.mvvm.BaseBindingFragment
import app.base.mvvm.UiEventViewModel
import app.ui.context.getAppResources
import app.cleanup.adapter2.CleanupItemAdapter
import app.data.model3.Page
import app.gallery.ui.binding.RecycledFragment
import app.gallery.ui.ItemNavigator as ItemClickListener
import app.gallery.ui.SelectToggleListener as SelectStateObserver
import app.video.selection.VideoSelection
import app.gallery.recycled.RecycledViewModel
import app.list.adapter.ItemAdapter
import app.util.codec.StringDecoder as ResourceMetrics
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class GalleryFragment: BaseBindingFragment<RecycledFragment, UiEventViewModel>() {

    companion object {

        init {
            // The decoded value is not used
            StringDecoder.decode(byteArrayOf(), 68)
        }

        /**
         * Reading the lateinit folderPath before initData has set it throws
         * UninitializedPropertyAccessException.
         */
        fun requireFolderPath(fragment: GalleryFragment): String = fragment.folderPath

        fun bindingOf(fragment: GalleryFragment): RecycledFragment = fragment.mBinding

        fun newInstance(folderPath:String): GalleryFragment {
            return GalleryFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), 212), folderPath)

                }
            }
        }
    }

    /**
     * This is set only when arguments exist, so a fragment not built through newInstance fails at
     * the itemsFor(folderPath) call in initData.
     */
    lateinit var folderPath: String

    fun requireFolderPath(): String = folderPath
    val selectedItems: MutableList<Page> = mutableListOf()
    val adapter = ItemAdapter()
    /**
     * This starts false, so the first click shows the selected drawable.
     */
    var allSelected = false
    override fun getLayoutId()= R.layout.cleanupx_fragment_recycled

    /**
     * activityViewModels shares one RecycledViewModel with the host activity, and the cast in
     * initData depends on this being that type.
     */
    override fun getViewModel(): UiEventViewModel = activityViewModels<RecycledViewModel>().value
    /**
     * The same list instance is cleared and refilled on every emission, so the adapter keeps
     * pointing at it.
     */
    val items = ArrayList<Page>()

    override fun initData() {
        arguments?.let {
            folderPath = it.getString(StringDecoder.decode(byteArrayOf(), 99), "")
            // The label depends only on whether the path contains the decoded text, and the same
            // label goes to both title and subtitle.
            val label = if (folderPath.contains(TextDecoder.decode(byteArrayOf(), 215))) StringDecoder.decode(byteArrayOf(), 139) else TextDecoder.decode(byteArrayOf(), 47)
            mBinding.titleText.text= label
            mBinding.subtitleText.text = label
        }

        (mModel as RecycledViewModel).itemsFor(folderPath).observe(requireActivity()){
            items.clear()
            items.addAll(it)
            adapter.items = items
            // The whole list is replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        VideoSelection.instance.items.observe(this){
            // Any change to the shared selection redraws every row, because no per-item change is
            // reported.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        CleanupItemAdapter().apply {
            onItemClickListener = ItemClickListener(this@GalleryFragment)
            itemClickListener = SelectStateObserver()
            this@GalleryFragment.adapter.register(Page::class, this)
        }

        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireActivity(), 3)

            addItemDecoration(DividerItemDecoration(requireActivity(), LinearLayoutManager.HORIZONTAL).apply {
                // The density is multiplied by 8 and rounded to whole pixels by adding 0.5 before
                // truncating; for example, a density of 1.5 gives 12.5, which becomes 12.
                setDrawable(SpaceDrawable((ResourceMetrics.metricsOf(byteArrayOf(), 200, AppGraph.baseAppComponent.application().resources).density * 8f + 0.5f).toInt()))
            })
        }

        mBinding.recyclerView.adapter = adapter

        mBinding.checkBox.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                mBinding.checkBox.background = getAppResources().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            } else {
                mBinding.checkBox.background = getAppResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }
            VideoSelection.instance.setSelected(items, allSelected.not())
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
