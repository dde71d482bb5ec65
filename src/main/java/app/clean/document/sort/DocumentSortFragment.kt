/*
 * Shows a list of documents that can be sorted or filtered by a numeric mode, grouped into age
 * buckets with optional header rows. newInstance packs the selected ids and a header flag into the
 * arguments, and initData reads them back. initData then observes the activity-scoped
 * GalleryViewModel and the shared selection store, and starts the load. applySortMode rebuilds the
 * flat adapterItems list from documents and hands it to the adapter. Row actions and observers all
 * receive the fragment itself.
 */
package app.clean.document.sort

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.list.adapter.ItemAdapter
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.cleanup.adapter.DocumentCleanupAdapter
import app.cleanup.adapter.MediaCleanupAdapter
import app.config.model2.SelectionState
import app.module.clean.databinding.AdConfigEntry
import app.clean.document.sort.MediaDescComparator as ItemNameAscComparator
import app.gallery.model.GalleryViewModel
import app.screen.model.MediaItem
import app.prefs.StorageHelper
import app.selection.SelectionStore
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as ByteStringDecoder

class DocumentSortFragment : SimpleBindingFragment() {

  /**
   * Flat list handed to the adapter, with SelectionState headers interleaved among MediaItem rows;
   * applySortMode clears and refills it on every call.
   */
  val adapterItems: ArrayList<Any> = ArrayList()

  @get:JvmName("itemAdapter")
  val adapter: ItemAdapter by lazy {
    val adapter = ItemAdapter()
    adapter.register(SelectionState::class.java, MediaCleanupAdapter(ListUpdateAction(this)))
    adapter.register(MediaItem::class.java, DocumentCleanupAdapter(OpenFileAction(this)))
    adapter
  }

  @set:JvmName("selectModeSet")
  var isSelectMode = false
  var showHeaders = true
  @get:JvmName("documentList")
  var documents: List<MediaItem>? = null

  // The page under the names its observers and row listeners use
  val fragment get() = this
  val host get() = this
  fun getAdapter(): ItemAdapter = adapter
  fun getDocuments() = documents
  fun setSelectMode(selectMode: Boolean) {
    isSelectMode = selectMode
  }
  override fun getBinding(): AdConfigEntry = mBinding as AdConfigEntry
  var selectedIds: ArrayList<Int> = ArrayList()

  override fun getLayoutId(): Int {
    return R.layout.cleanup_fragment_document_sort_clean
  }

  /**
   * Scoped to the activity, so fragments in the same activity share this GalleryViewModel
   * instance.
   */
  override fun getViewModel(): UiEventViewModel = ViewModelProvider(
          requireActivity(),
          GalleryViewModel.Factory()
  )[GalleryViewModel::class.java]

  /**
   * The id list is required, and initData throws NullPointerException without it. The header flag
   * falls back to true only when there are no arguments at all, because Bundle.getBoolean returns
   * false for a missing key.
   */
  override fun initData() {
    selectedIds = arguments?.getIntegerArrayList(ByteStringDecoder.decode(byteArrayOf(), 112))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 182))
    showHeaders = arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 32)) ?: true
    (mModel as GalleryViewModel).progress.observe(viewLifecycleOwner, SelectedIdObserver(this))
    (mModel as GalleryViewModel).items.observe(viewLifecycleOwner, CleanStateObserver(this))
    // Observed with the fragment rather than viewLifecycleOwner, so this observer stays registered
    // until the fragment itself is destroyed.
    SelectionStore.getInstance().selectedLiveData.observe(
            this,
            SelectionCountObserver(this)
    )
    (mModel as GalleryViewModel).items.load((mModel as GalleryViewModel).model)
  }

  override fun initView() {
    (mBinding as AdConfigEntry).actionButton.setOnClickListener {
      // The button toggles: in select mode it clears the store, otherwise it adds every document,
      // passing false as the second argument.
      if (isSelectMode) {
        SelectionStore.getInstance().clearSelection()
      } else {
        SelectionStore.getInstance().addAll(documents!!, false)
      }
    }
    (mBinding as AdConfigEntry).recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    (mBinding as AdConfigEntry).recyclerView.adapter = adapter
  }

  // 0: unsorted, 1-8: sorted by a comparator, 16-256: filtered by file type, 512: all other types
  fun applySortMode(sortMode: Int) {
    // Only exact values match, so a combined value such as 3 falls to else, giving null and an
    // empty list.
    val sortedList = when (sortMode) {
      0 -> documents
      1 -> documents?.sortedWith(ItemNameAscComparator())
      2 -> documents?.sortedWith(ItemNameDescComparator())
      4 -> documents?.sortedWith(ItemSizeComparator())
      8 -> documents?.sortedWith(ItemOrderComparator())
      16 -> documents?.filter {
        StorageHelper.isAudioFile(
                it.mimeType
        )
      }
      32 -> documents?.filter {
        StorageHelper.isMediaFile(
                it.mimeType
        )
      }
      64 -> documents?.filter {
        StorageHelper.isDocumentFile(
                it.mimeType
        )
      }
      128 -> documents?.filter {
        StorageHelper.isMediaPath(
                it.mimeType
        )
      }
      256 -> documents?.filter {
        StorageHelper.isImageFile(
                it.mimeType
        )
      }
      // Keeps only items that every predicate above rejects.
      512 -> documents?.filter {
        (!StorageHelper.isAudioFile(it.mimeType) &&
                !StorageHelper.isMediaFile(it.mimeType) &&
                !StorageHelper.isDocumentFile(it.mimeType) &&
                !StorageHelper.isMediaPath(it.mimeType) &&
                !StorageHelper.isDocumentFile(it.mimeType) &&
                !StorageHelper.isImageFile(it.mimeType))
      }
      else -> null
    }
    adapterItems.clear()
    // Keys come from now minus the item's duration value. For example, 3 days (259,200,000 ms)
    // gives key 1, 10 days gives 2, and 400 days gives 4. groupBy keeps first-seen key order, so
    // the groups follow the sorted list rather than the key order.
    val groupedList = sortedList?.groupBy {
      val mediaItem = (it as MediaItem)
      val date = (System.currentTimeMillis() - mediaItem.duration)
      when {
        date < 7L * 24 * 60 * 60 * 1000 -> 1 // Last 7 days
        date < 30L * 24 * 60 * 60 * 1000 -> 2 // Last 30 days
        date < 365L * 24 * 60 * 60 * 1000 -> 3 // Last year
        else -> 4 // older than a year
      }
    }
    // When showHeaders is true, each group is preceded by a SelectionState header that carries the
    // group key and its items.
    groupedList?.forEach { (group, items) ->
      if (showHeaders) {
        adapterItems.add(SelectionState(true, group, items))
      }
      adapterItems.addAll(items)
    }
    adapter.setItems(adapterItems)
    // Full refresh, because the whole list was rebuilt.
    adapter.notifyDataSetChanged()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Static entry point that forwards to the instance method.
     */
    fun applySortMode(fragment: DocumentSortFragment, sortMode: Int) = fragment.applySortMode(sortMode)

    init {
      // Decoded at class load; the results are not used.
      ByteStringDecoder.decode(byteArrayOf(), 7)
      ByteStringDecoder.decode(byteArrayOf(), 28)
    }

    /**
     * Builds the argument bundle that initData reads back, so the keys written here must match the
     * ones read there.
     */
    fun newInstance(selectedIds: ArrayList<Int>, showHeaders: Boolean): DocumentSortFragment {
      val fragment = DocumentSortFragment()
      val args = Bundle()
      args.putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 46), selectedIds)
      args.putBoolean(ByteStringDecoder.decode(byteArrayOf(), 14), showHeaders)
      fragment.arguments = args
      return fragment
    }
  }


}
