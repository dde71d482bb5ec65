/*
 * Hosts three document sort pages in a ViewPager linked to a TabLayout, and gives each tab a
 * custom TxTab whose popup lists option entries, each wired to a callback that holds this
 * fragment. initData observes the shared selection store, and initView builds the pages, the tab
 * views and the button listeners. The GalleryViewModel is scoped to the activity, so any fragment
 * of that activity that asks for it gets the same instance. Deleting an item goes through the
 * document provider when the item has a URI, otherwise through StorageHelper.
 */
package app.clean.document.sort

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.mvvm.SimpleBindingFragment
import app.config.model2.TaggedSetting
import app.common.util.TabDialogHelper
import app.module.clean.databinding.ConnectingViewModel
import app.clean.document.sort.WifiDisconnectTab as FileShareClickListener
import app.clean.document.sort.ReportStatusLambda as FirstTabPrimaryCallback
import app.clean.document.sort.ShowTrackAction as FirstTabSecondaryCallback
import app.clean.document.sort.LoadingLambda as SecondTabPrimaryCallback
import app.clean.document.sort.StatusDialogLambda as SecondTabSecondaryCallback
import app.clean.document.sort.ReportStatusLambda2 as ThirdTabFirstOptionCallback
import app.clean.document.sort.ReportStatusLambda3 as ThirdTabSecondOptionCallback
import app.clean.document.sort.TrackPageAction as ThirdTabThirdOptionCallback
import app.clean.document.sort.CleanCompleteAction as ThirdTabFourthOptionCallback
import app.clean.document.sort.ExitTrackAction as ThirdTabFifthOptionCallback
import app.clean.document.sort.ReportStatusLambda4 as ThirdTabSixthOptionCallback
import app.di.AppGraph
import app.gallery.model.GalleryViewModel
import app.prefs.StorageHelper
import app.screen.model.MediaItem
import app.selection.SelectionStore
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as KeyStringDecoder
import app.widget.popup.FragmentListPagerAdapter
import com.vellafen.module.widget.TxTab

class MainTabsFragment : SimpleBindingFragment() {

    /**
     * Casts the base class binding, so a layout whose binding is not ConnectingViewModel fails
     * here with a ClassCastException.
     */
    val binding get() = mBinding as ConnectingViewModel
    /**
     * The JvmName is needed because this getter would otherwise compile to getModel(), which
     * clashes on the JVM with the explicit getModel() function below.
     */
    @get:JvmName("galleryModel")
    val model get() = mModel as GalleryViewModel
    fun getModel() = model
    /**
     * Custom tab views in page order; initView gives TabLayout tab i the entry at index i, so this
     * list needs at least as many entries as the pager has pages.
     */
    private val tabs = mutableListOf<TxTab>()
    private val tabFactory = TabDialogHelper()

    companion object {
        const val FIRST_TAB_INDEX = 0

        fun modelOf(fragment: MainTabsFragment) = fragment.model
        fun bindingOf(fragment: MainTabsFragment) = fragment.binding
    }

    fun deleteEntry(item: MediaItem) = delete(item)

    /**
     * Returns true only if the provider call finishes without throwing, and any exception gives
     * false. Without a URI, the result is whatever StorageHelper reports for the item's
     * description.
     */
    private fun delete(item: MediaItem): Boolean {
        // Use SAF URI if available
        val uri = item.uri
        return if (uri != null) {
            try {
                DocumentsContract.deleteDocument(
                    AppGraph.baseAppComponent.context().contentResolver,
                    uri
                )
                true
            } catch (e: Exception) {
                false
            }
        } else {
            // Otherwise delete through StorageHelper
            StorageHelper.delete(item.description)
        }
    }

    override fun initData() {
        val selectionStore = SelectionStore.get()
        // With the fragment as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is dropped when the fragment is destroyed.
        selectionStore.selectedLiveData.observe(this, ListEmptyObserver(this))
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_document_clean

    /**
     * Scoped to requireActivity(), so this must run while the fragment is attached.
     */
    override fun getViewModel(): GalleryViewModel =
        ViewModelProvider(requireActivity(), GalleryViewModel.Factory()).get(GalleryViewModel::class.java)

    override fun initView() {
        val list = ArrayList<Fragment>()
        // The page order fixes the tab order: the index options page comes first and is the only
        // one created with true, then spacing, then size.
        list.add(DocumentSortFragment.newInstance(tabFactory.getIndexOptions(), true))
        list.add(DocumentSortFragment.newInstance(tabFactory.getSpacingOptions(), false))
        list.add(DocumentSortFragment.newInstance(tabFactory.getSizeOptions(), false))

        binding.viewPager.adapter = FragmentListPagerAdapter(list, childFragmentManager)

        binding.viewPager.addOnPageChangeListener(ListItem(this))

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Read from the adapter, so it is 3 here, and the loop below reads tabs[0] to tabs[2].
        val size = binding.viewPager.adapter?.count ?: 0
        // Each createTab pairs a decoded title with its menu entries; the first two tabs take
        // their entries from helper builders.
        tabs.add(tabFactory.createTab(Base64KeyDecoder.decrypt2(byteArrayOf(), 67), tabFactory.buildTabItems(
            FirstTabPrimaryCallback(this),
            FirstTabSecondaryCallback(this)
        )))
        tabs.add(tabFactory.createTab(KeyStringDecoder.decode(byteArrayOf(), 59), tabFactory.buildSecondaryTabItems(
            SecondTabPrimaryCallback(this),
            SecondTabSecondaryCallback(this)
        )))
        // The third tab's six entries are built inline, and each TaggedSetting starts false with
        // its own callback.
        tabs.add(tabFactory.createTab(KeyStringDecoder.decode(byteArrayOf(), 88), arrayListOf(
            TaggedSetting(Base64KeyDecoder.decrypt2(byteArrayOf(), 113), false, ThirdTabFirstOptionCallback(this)),
            TaggedSetting(KeyStringDecoder.decode(byteArrayOf(), 213), false, ThirdTabSecondOptionCallback(this)),
            TaggedSetting(Base64KeyDecoder.decrypt2(byteArrayOf(), 209), false, ThirdTabThirdOptionCallback(this)),
            TaggedSetting(Base64KeyDecoder.decrypt2(byteArrayOf(), 2), false, ThirdTabFourthOptionCallback(this)),
            TaggedSetting(KeyStringDecoder.decode(byteArrayOf(), 69), false, ThirdTabFifthOptionCallback(this)),
            TaggedSetting(Base64KeyDecoder.decrypt2(byteArrayOf(), 246), false, ThirdTabSixthOptionCallback(this)),
        )))

        // This runs after setupWithViewPager has created one tab per page; a null tab slot is
        // skipped.
        for (i in 0 until size) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(tabs[i])
            }
        }

        // the tabs open their menus once they show them (setting up the pager selects the first tab)
        val listener = TabSelectHandler()
        binding.tabLayout.addOnTabSelectedListener(listener)

        // With three pages, a limit of 3 keeps every page alive while switching, so no sort page
        // is recreated.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = FIRST_TAB_INDEX

        binding.shareButton.setOnClickListener(FileShareClickListener(this))

        binding.cleanButton.setOnClickListener(CleanConfirmListener(this))

    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

}
