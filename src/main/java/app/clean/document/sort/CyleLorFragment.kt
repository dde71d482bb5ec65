/*
 * Shows media items in a three-column grid, grouped by age with optional full-width header rows,
 * and lets the user sort and select them. initData reads the ids, header flag and action from the
 * arguments. It then attaches observers to the selection store and to the activity-scoped
 * GalleryViewModel, and posts the model into items. refreshList sorts items by a code, buckets
 * them by age, and rebuilds displayList for the shared lazy adapter. That adapter's two row types
 * report taps back to SelectionStore.
 */
package app.clean.document.sort

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.clean.cleanup.R
import app.module.clean.databinding.SceneInfo
import app.clean.document.sort.SelectionCountObserver2 as SelectionCountObserver
import app.screen.model.MediaItem
import app.cleanup.adapter.CleanupMediaAdapter
import app.cleanup.adapter.MediaCleanupAdapter
import app.config.model2.SelectionState
import app.selection.SelectionStore
import app.gallery.model.GalleryViewModel
import app.http.cookie.Record
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObjectAccessor
import app.list.adapter.ItemAdapter
import java.util.concurrent.TimeUnit
import app.util.codec.StringDecoder
import app.list.adapter.getItems

class CyleLorFragment : SimpleBindingFragment() {

    /**
     * Required: initData throws when the arguments hold no list under its key.
     */
    var sourceIds: ArrayList<Int> = arrayListOf()
    /**
     * When false, refreshList adds no SelectionState rows, so every row is a one-span media cell.
     */
    var showHeaders: Boolean = true
    /**
     * Picks the title in initData; a value matching neither branch leaves the title unchanged.
     */
    var action: String = StringDecoder.decode(byteArrayOf(), 5)

    /**
     * Scoped to the activity, so fragments of one activity share the same GalleryViewModel.
     */
    override fun getViewModel(): UiEventViewModel =
        ViewModelProvider(
            requireActivity(),
            GalleryViewModel.Factory()
        ).get(GalleryViewModel::class.java)

    override fun initData() {
        sourceIds = arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 232))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 102))

        // getBoolean returns false for a missing key, so the default of true applies only when
        // arguments is null.
        showHeaders = arguments?.getBoolean(Base64KeyDecoder.decode(byteArrayOf(), 88)) ?: true

        action = arguments?.getString(
            Base64KeyDecoder.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 11)
        ) ?: StringDecoder.decode(byteArrayOf(), 167)

        // The store is observed with the fragment as owner, but the model's data with the view
        // lifecycle, so those two observers stop when the view is destroyed.
        SelectionStore.get().selectedLiveData.observe(this,  SelectionCountObserver(this))
        (mModel as GalleryViewModel).progress.observe(viewLifecycleOwner, SelectionObserver(this))
        (mModel as GalleryViewModel).items.observe(viewLifecycleOwner, ImgCleanObserver(this))
        (mModel as GalleryViewModel).items.postValue((mModel as GalleryViewModel).model)

        when (action) {
            Base64KeyDecoder.decode(byteArrayOf(), 130) ->
                binding().tvTitle.text = StringDecoder.decode(byteArrayOf(), 250)
            Base64KeyDecoder.decode(byteArrayOf(), 120) ->
                binding().tvTitle.text = Base64KeyDecoder.decode(byteArrayOf(), 126)
        }
    }


    override fun getLayoutId() = R.layout.cleanup_fragment_media_clean

    override fun initView() {

        // Header rows take all 3 spans and media items take 1; for example, a header followed by 4
        // items lays out as the header, a row of 3, then a row of 1.
        val layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (adapter.getItems()[position] is SelectionState)
                        3 else 1
            }
        }
        binding().recyclerView.setLayoutManager(layoutManager)

        binding().selectAllButton.setOnClickListener {
            // The button toggles; adding everything needs items to be set, or the non-null
            // assertion throws.
            if (inSelectMode) SelectionStore.get().clearSelection()
            else SelectionStore.get().addAll(items!!, false)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 165)
            Base64KeyDecoder.decode(byteArrayOf(), 144)
            StringDecoder.decode(byteArrayOf(), 75)
            Base64KeyDecoder.decode(byteArrayOf(), 187)
            Base64KeyDecoder.decode(byteArrayOf(), 244)
        }

        fun newInstance(imageUris: ArrayList<Int>, showHeaders: Boolean, action: String) =  CyleLorFragment()
            .apply {
                // Packs the three values into the Bundle that initData reads back.
                arguments = Bundle().apply {
                    putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 248), imageUris)
                    putBoolean(StringDecoder.decode(byteArrayOf(), 89), showHeaders)
                    putString(StringDecoder.decode(byteArrayOf(), 175), action)
                }
            }

        fun CyleLorFragment.binding() = mBinding as SceneInfo

        @JvmName("refreshListOf")
        fun refreshList(owner: CyleLorFragment, sortType: Int) = owner.refreshList(sortType)

        @SuppressLint("NotifyDataSetChanged")
        fun CyleLorFragment.refreshList(sortType: Int) {
            // Codes 1, 2, 4 and 8 choose a comparator; any other code keeps the order, and a null
            // list stays null.
            items = when (sortType) {
                1 -> items?.sortedWith(ItemSizeDescComparator())
                2 -> items?.sortedWith(ItemSizeComparatorAlt())
                4 -> items?.sortedWith(ItemDateDescComparator())
                8 -> items?.sortedWith(ItemComparator())
                else -> items
            }

            if (ObjectAccessor.call(byteArrayOf(), 6, binding().recyclerView) == null) binding().recyclerView.setAdapter(adapter)

            cleanItems.clear()
            // Bucket items by age: under a week, a month, a year, or older
            val imageGroups = items?.groupBy {
                // The age is the current time minus the item's value; 10 days is 864,000,000 ms,
                // past 604,800,000 (7 days) but under 30 days, so bucket 2.
                val duration = System.currentTimeMillis() - it.duration
                when {
                    duration < TimeUnit.DAYS.toMillis(7) -> 1
                    duration < TimeUnit.DAYS.toMillis(30) -> 2
                    duration < TimeUnit.DAYS.toMillis(365) -> 3
                    else -> 4
                }
            }

            displayList.clear()
            // groupBy keeps first-appearance order, so buckets follow the sorted list rather than
            // running 1 to 4.
            imageGroups?.forEach { (dateType, imageList) ->
                if (showHeaders) displayList.add(SelectionState(true, dateType, imageList))
                displayList.addAll(imageList)
            }

            adapter.setItems(displayList)
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Holds SelectionState headers mixed with MediaItem rows; it is rebuilt on each refresh.
     */
    var displayList = ArrayList<Any>()
    /**
     * Null until assigned; refreshList and the select-all button both read it.
     */
    var items: List<MediaItem>? = null
    var inSelectMode = false

    // The parts the page's observers and header rows read, under their names
    fun getAdapter(): ItemAdapter = adapter
    override fun getBinding(): SceneInfo = binding()
    val sceneInfo get() = action
    var selectAll: Boolean
        get() = inSelectMode
        set(value) {
            inSelectMode = value
        }
    /**
     * Emptied at the start of each refreshList call.
     */
    var cleanItems = arrayListOf<Record>()
    @get:JvmName("itemAdapter")
    val adapter by lazy {
        ItemAdapter().apply {
            this.register(SelectionState::class.java, MediaCleanupAdapter(SelectionToggleLambda(this@CyleLorFragment)))
            this.register(MediaItem::class.java, CleanupMediaAdapter { image ->
                SelectionStore.get().add(image)
            })
        }
    }

}
