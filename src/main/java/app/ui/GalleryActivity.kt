/*
 * Builds the clean-up screen in initViews. The cards list is a horizontal RecyclerView with a
 * swipe handler, and the thumbnail strip uses a GalleryLayoutManager; scroll listeners on both get
 * this activity. Album and media results come from the view model's bucketList and mediaData
 * LiveData through observer objects that also get the activity. A swiped card reaches showItem,
 * which queues a MediaRemover, and a request-100 result later runs the pending onRemoved callback
 * once. setCurrentPosition keeps the view model's selectedPosition and both lists on the same
 * index.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.dialog.AlbumDialogFragment
import app.base.mvvm.BindingActivity
import app.cleanup.adapter2.GalleryAdapter2
import app.cleanup.adapter2.GalleryPreviewAdapter
import app.gallery.job.recycled.MediaRemover
import app.gallery.recycled.GalleryViewModel
import app.gallery.swipe.SwipeCallback
import app.gallery.ui.ActivityListObserver
import app.gallery.ui.CloseClickListener
import app.gallery.ui.GalleryItemLambda
import app.gallery.ui.ItemClickListener
import app.gallery.ui.ItemClickListener3
import app.gallery.ui.LayoutItemSelectListener
import app.gallery.ui.ListItem
import app.gallery.ui.PreviewDragScrollListener
import app.gallery.ui.RemoveStatusHandler
import app.gallery.ui.SelectionObserver
import app.gallery.ui.SetDeleteDragAction
import app.gallery.ui.ShowSheetClickListener
import app.gallery.ui.ThumbnailScrollListener
import app.gallery.ui.binding.ActiveStatus
import app.gallery.ui.recycled.MediaRepository
import app.http.cookie.Cookie
import app.http.cookie.Record
import app.list.adapter.ItemAdapter
import app.prefs.ScopeHelper
import app.video.selection.Readiness
import app.video.selection.TaskQueue
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.gallery.view.GalleryLayoutManager
import kotlin.jvm.internal.Ref

/**
 * The gallery clean-up screen: an album's photos and videos as cards. Swiping a card moves the item
 * to the recycle bin ([MediaRemover]); the strip of thumbnails follows the cards, the summary adds up
 * what was moved, and the title opens the album picker, whose pick reloads the screen.
 */
class GalleryActivity : BindingActivity<ActiveStatus, GalleryViewModel>() {

    /** Which list the user drags: the strip, the cards, or a card swiped away. */
    enum class GalleryDrag { THUMBNAIL, PREVIEW, DELETE }

    /**
     * Backs the empty view and the clamp in refreshPreview; activityItems returns this same list
     * object, so writes through either name change both.
     */
    val items = mutableListOf<Record>()
    /**
     * Only showItem adds to this list, and updateButtons enables sheetButton only while it has at
     * least one entry.
     */
    val selectedItems = mutableListOf<Record>()
    val activityItems: MutableList<Record> get() = items

    val thumbnailAdapter = ItemAdapter()
    val previewAdapter = ItemAdapter()
    /**
     * Single backing field for the current drag; dragMode and galleryDrag both read and write it,
     * so setting one changes all three. It is null until something sets it.
     */
    var dragState: GalleryDrag? = null
    var dragMode: GalleryDrag?
        get() = dragState
        set(value) { dragState = value }
    var galleryDrag: GalleryDrag?
        get() = dragState
        set(value) { dragState = value }

    var albumDialog: AlbumDialogFragment? = null
    var itemSheet: DialogFragment? = null
    /**
     * Runs at most once per set: onActivityResult clears it right after invoking it.
     */
    var onRemoved: (() -> Unit)? = null

    /** The album shown: its id, the title and the kind of media listed. */
    var currentName: String = Int.MIN_VALUE.toString()
    /**
     * refresh writes this into titleText, so a new value shows only after the next refresh.
     */
    var currentValue: String = ""
    var statusLabel: String = ""

    val viewModel: GalleryViewModel get() = sharedViewModel
    val layoutBinding: ActiveStatus get() = binding

    override fun getLayoutId(): Int = R.layout.cleanupx_activity_gallery

    /**
     * The factory gives the view model a new MediaRepository; ViewModelProvider scoped to this
     * activity returns the existing instance when there already is one.
     */
    override fun createViewModel(): GalleryViewModel =
        ViewModelProvider(this, GalleryViewModel.ViewModelFactory(MediaRepository()))[GalleryViewModel::class.java]

    /**
     * Nothing is read from the launch bundle; the album starts from the field defaults above.
     */
    override fun initBundle(bundle: Bundle?) {
    }

    override fun initViews() {
        // Both lists hold Record items: the cards draw them with GalleryPreviewAdapter and the
        // strip with GalleryAdapter2, whose row taps go to ItemClickListener.
        previewAdapter.register(Record::class.java, GalleryPreviewAdapter())
        thumbnailAdapter.register(Record::class.java, GalleryAdapter2().apply { onItemClickListener = ItemClickListener(this@GalleryActivity) })

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = previewAdapter
        // Swipes on the cards are handled by SwipeCallback, which gets this activity through
        // GalleryItemLambda and SetDeleteDragAction.
        ItemTouchHelper(SwipeCallback(GalleryItemLambda(this), SetDeleteDragAction(this))).attachToRecyclerView(binding.recyclerView)
        // Each listener gets its own new Ref cells to carry values between scroll callbacks, so
        // nothing is shared with the strip's listener; the first float cell starts at 1f.
        binding.recyclerView.addOnScrollListener(PreviewDragScrollListener(this, Ref.IntRef(), Ref.FloatRef().apply { element = 1f }, Ref.FloatRef()))

        // LayoutItemSelectListener and ItemClickListener3 are passed as single shared instances,
        // not built with this activity.
        binding.thumbnailList.layoutManager = GalleryLayoutManager(this).apply {
            onItemSelectedListener = LayoutItemSelectListener
            onItemClickListener = ItemClickListener3
        }
        binding.thumbnailList.adapter = thumbnailAdapter
        binding.thumbnailList.addOnScrollListener(ThumbnailScrollListener(this, Ref.FloatRef().apply { element = 1f }, Ref.FloatRef()))

        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.sheetButton.setOnClickListener(ShowSheetClickListener(this))
        // While albumDialog is still null, a tap on the title does nothing; the dialog is shown
        // under the tag "album".
        binding.titleText.setOnClickListener { albumDialog?.show(supportFragmentManager, ALBUM) }

        // Observers are attached first; then the album list and the first page of media are
        // requested.
        viewModel.mediaData.observe(this, ActivityListObserver<Record>(this))
        viewModel.bucketList.observe(this, SelectionObserver<Cookie>(this))
        viewModel.getBuckets(this)
        refresh()
    }

    /** Reloads the current album's media. */
    fun refresh() {
        binding.titleText.text = currentValue
        // Passes DEFAULT_OFFSET as the offset and PAGE_SIZE (1000) as the page size, along with
        // the album id in currentName and the kind in statusLabel.
        viewModel.getMediaData(this, currentName, GalleryViewModel.DEFAULT_OFFSET, PAGE_SIZE, statusLabel)
    }

    /** A card was swiped away: it goes to the recycle bin. */
    fun showItem(item: Record) {
        // The item is recorded before the removal task is queued; RemoveStatusHandler gets the
        // same item to report on.
        selectedItems.add(item)
        TaskQueue().submit(MediaRemover(Readiness.Holder(item), this, RemoveStatusHandler(this, item)))
    }

    fun setCurrentPosition(position: Int) {
        // The position is stored on the view model so refreshPreview can restore it; the cards
        // jump to it while the strip scrolls there smoothly.
        viewModel.selectedPosition = position
        binding.recyclerView.scrollToPosition(position)
        binding.thumbnailList.smoothScrollToPosition(position)
    }

    fun updateButtons() {
        updateEmptyState()
        binding.sheetButton.isEnabled = selectedItems.isNotEmpty()
    }

    fun updateEmptyState() {
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    fun refreshPreview() {
        // Clamps into the list's range in this order: with 5 items and position 7, coerceAtMost(4)
        // gives 4; with no items, coerceAtMost(-1) gives -1 and coerceAtLeast(0) lifts it to 0.
        val position = viewModel.selectedPosition.coerceAtMost(items.size - 1).coerceAtLeast(0)
        setCurrentPosition(position)
    }

    /**
     * listAdapter returns the cards' adapter and gridAdapter the strip's.
     */
    fun listAdapter(): ItemAdapter = previewAdapter

    fun gridAdapter(): ItemAdapter = thumbnailAdapter

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the user allowed deleting an item that MediaRemover could not delete by itself
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            onRemoved?.invoke()
            // Cleared so that a later OK result for request 100 does not run the same callback
            // again.
            onRemoved = null
        }
    }

    companion object {
        private const val ALBUM = "album"
        private const val PAGE_SIZE = 1000

        /**
         * Lets code outside the class reach the activity's binding.
         */
        fun getBinding(activity: GalleryActivity): ActiveStatus = activity.binding

        fun removeItem(activity: GalleryActivity, item: Record) {
            // Hands the activity and item to a ListItem, with null as its third argument, and
            // starts it through ScopeHelper.launch.
            ScopeHelper.launch(ListItem(activity, item, null))
        }
    }
}
