/*
 * Hosts a two-tab screen for recycled gallery pages: a view pager of two GalleryFragment pages
 * tied to a tab layout, plus a primary and a secondary action button. updateButtons splits items
 * into selectedItems (pages with hasUrl) and unselectedItems, and pageType decides which split
 * gates the buttons and which one getDisplayList returns. Assigning pageType runs updateButtons,
 * but changing items alone does not refresh the buttons. On destroy the shared VideoSelection list
 * is reset to empty.
 */
package app.recycled

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.gallery.ui.GalleryFragment
import app.gallery.ui.R
import app.gallery.ui.PagerPageListener2
import app.gallery.ui.PreviewPagerAdapter
import app.gallery.ui.SelectionActionListener
import app.gallery.ui.ListUpdateObserver
import app.data.model3.Page
import app.gallery.ui.binding.ConnectingViewModel
import app.video.selection.VideoSelection
import app.video.selection.TaskQueue
import app.gallery.job.recycled.CleanRecycledDataJob
import app.gallery.recycled.LocalMediaRepository
import app.gallery.recycled.RecycledViewModel
import app.base.mvvm.BindingActivity
import app.util.codec.StringDecoder as TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.`RecycledActivity$registerListener$1`
import com.vellafen.gallery.datebase.GalleryDataBase
import app.util.codec.StringDecoder
import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledGalleryActivity : BindingActivity<ConnectingViewModel, RecycledViewModel>() {
    /**
     * Plain public fields; updateButtons rebuilds the two split lists from this list on each call.
     */
    @JvmField
    val items = mutableListOf<Page>()
    @JvmField
    val selectedItems = mutableListOf<Page>()
    @JvmField
    val unselectedItems = mutableListOf<Page>()

    // Every change of the page type re-evaluates the action buttons
    var pageType: String by Delegates.observable(TextDecoder.decode(byteArrayOf(), 10)) { _, _, _ ->
        updateButtons()
    }

    /**
     * Builds the view model from the database DAO through a repository and factory;
     * ViewModelProvider hands back the same instance for this activity across configuration
     * changes.
     */
    override fun createViewModel(): RecycledViewModel {
        val dao = GalleryDataBase.instance.getDao()
        val repository = LocalMediaRepository(dao)
        val factory = RecycledViewModel.Factory(repository)
        return ViewModelProvider(this, factory).get(RecycledViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.cleanupx_activity_recycled

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initViews() {
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.title = StringDecoder.decode(byteArrayOf(), 112)
        toolbar.setNavigationOnClickListener { finish() }

        // 设置透明状态栏
        val window = this.window
        window.statusBarColor = Color.TRANSPARENT
        // These flags let content draw under the transparent status bar while the layout stays
        // stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The display cutout mode only exists from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }


        val fragments: MutableList<Fragment> = ArrayList()
        val titles: MutableList<String> = ArrayList()
        titles.add(TextDecoder.decode(byteArrayOf(), 151))
        titles.add(StringDecoder.decode(byteArrayOf(), 100))
        for (title in titles) {
            // The second argument selects a tab only while tabCount is 0, so only the first tab
            // starts selected.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title), binding.tabLayout.tabCount == 0)
        }

        fragments.add(GalleryFragment.newInstance(StringDecoder.decode(byteArrayOf(), 137)))
        fragments.add(GalleryFragment.newInstance(StringDecoder.decode(byteArrayOf(), 3)))

        // Fragments and titles are added in the same order, so index 0 of each belongs to the same
        // page.
        binding.viewPager.adapter = PreviewPagerAdapter(this, fragments, titles, supportFragmentManager, 1)
        binding.viewPager.addOnPageChangeListener(PagerPageListener2(this))
        // TabLayout takes the tab texts from the adapter's page titles once it is linked to the
        // pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.primaryButton.setOnClickListener(`RecycledActivity$registerListener$1`(this))

        binding.secondaryButton.setOnClickListener(SelectionActionListener(this))

        VideoSelection.instance.items.observe(this, ListUpdateObserver(this))
        // the bin drops what it has kept longer than 7 days
        TaskQueue().submit(CleanRecycledDataJob())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assigning a new empty list notifies observers that nothing is selected once this screen
        // is gone.
        VideoSelection.instance.items.value = ArrayList()
    }

    /**
     * When items is empty the buttons are disabled and the split lists keep their old contents.
     * Example: items [A with url, B without] gives selected [A] and unselected [B]; the buttons
     * stay enabled unless pageType matches the first constant and selected is empty, or the second
     * and unselected is empty.
     */
    fun updateButtons() {
        if (items.isEmpty()) {
            setButtonsEnabled(false)
        }else {
            selectedItems.clear()
            unselectedItems.clear()
            items.forEach {
                if (it.hasUrl) selectedItems.add(it) else unselectedItems.add(it)
            }
            if (pageType == StringDecoder.decode(byteArrayOf(), 200) && selectedItems.isEmpty()) {
                setButtonsEnabled(false)
            }else if (pageType == StringDecoder.decode(byteArrayOf(), 245) && unselectedItems.isEmpty()) {
                setButtonsEnabled(false)
            }else {
                setButtonsEnabled(true)
            }
        }
    }

    /**
     * Only one pageType value yields selectedItems; every other value yields unselectedItems. The
     * live list is returned, so the next updateButtons clears and refills it.
     */
    fun getDisplayList(): List<Page> {
        return if (pageType == StringDecoder.decode(byteArrayOf(), 67)) selectedItems else unselectedItems
    }

    /**
     * Disabling turns off clickability and halves alpha; the views' enabled flag is left
     * untouched.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.primaryButton.isClickable = true
            binding.secondaryButton.isClickable = true
            binding.primaryButton.alpha = 1.0f
            binding.secondaryButton.alpha = 1.0f
        } else {
            binding.primaryButton.isClickable = false
            binding.secondaryButton.isClickable = false
            binding.primaryButton.alpha = 0.5f
            binding.secondaryButton.alpha = 0.5f
        }
    }

}
