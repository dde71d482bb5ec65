/*
 * Shows full-screen, swipeable previews of the pages belonging to one source. initBundle reads an
 * item and a source id from the intent's bundle. initViews then draws under the system bars, puts
 * a GalleryAdapter for Page into the pager, hands the buttons to listener classes and observes the
 * view model's pages for sourceId. items and currentPosition are shared state that showItemSheet
 * reads. sourceId is lateinit, so initBundle has to run before initViews or the read throws.
 */
package app.gallery.preview

import app.util.codec.StringDecoder as ObfuscationKeys

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.gallery.datebase.GalleryDataBase

import app.util.codec.StringDecoder
import app.storage5.EventReporter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.gallery.ui.binding.ActivityPreview
import app.gallery.ui.CleanFragment
import app.gallery.ui.PagerPageListener
import app.gallery.ui.PreviewClickListener
import app.gallery.ui.ActionPair
import app.album.dialog.RecycledConfirmFragment
import app.cleanup.adapter2.GalleryAdapter
import app.gallery.ui.PagesObserver
import app.gallery.ui.ItemClickListener2
import app.data.model3.Page
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.gallery.ui.CloseClickListener2
import app.gallery.ui.ItemOpenListener
import app.gallery.recycled.LocalMediaRepository
import app.gallery.recycled.RecycledViewModel
import app.base.mvvm.SimpleBindingActivity
import app.base.mvvm.UiEventViewModel
import app.album.dialog.newInstance

@Route(path = "/gallery/preview")
class PreviewActivity : SimpleBindingActivity() {

    var mediaItem: Page? = null
    lateinit var sourceId: String
    /**
     * Index into items used by showItemSheet; it must stay below items.size or the lookup throws.
     */
    var currentPosition: Int = 0
    val pagerAdapter = MultiTypeAdapter()
    var items: MutableList<Page> = ArrayList()

    override fun initBundle(bundle: Bundle?) {
        // Reports an event every time the bundle is read.
        EventReporter.reportEvent(StringDecoder.decrypt(byteArrayOf(), 10))
        // Safe calls leave mediaItem null when the bundle or the parcelable is absent.
        mediaItem = intent.getBundleExtra(ObfuscationKeys.decode(byteArrayOf(), 29))?.getParcelable(StringDecoder.decrypt(byteArrayOf(), 151))
        // A missing bundle or key makes the nullable toString() yield the literal text "null", so
        // sourceId is never left uninitialised here.
        sourceId = intent.getBundleExtra(StringDecoder.decrypt(byteArrayOf(), 181))?.getString(StringDecoder.decrypt(byteArrayOf(), 127)).toString()
    }

    override fun getLayoutId(): Int = LayoutIds.cleanupx_activity_preview

    /**
     * The factory is used only when this store has no RecycledViewModel yet, so the same instance
     * survives configuration changes.
     */
    override fun createViewModel(): UiEventViewModel =
        ViewModelProvider(viewModelStore, RecycledViewModel.Factory(LocalMediaRepository(GalleryDataBase.instance.getDao())))[RecycledViewModel::class.java]

    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        // Lets content lay out behind the transparent status bar without layout shifts when the
        // bars change.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Cutout modes exist only from API 28, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        val imageAdapter = GalleryAdapter().apply {
            onItemClickListener = ItemOpenListener(this@PreviewActivity)
        }
        pagerAdapter.register(Page::class.java, imageAdapter)

        viewBinding.pager.apply {
            // Keeps five pages on each side of the current one alive, so swiping nearby needs no
            // rebind.
            offscreenPageLimit = 5
            registerOnPageChangeCallback(PagerPageListener(this@PreviewActivity))
            adapter = pagerAdapter
        }

        viewBinding.backButton.setOnClickListener(PreviewClickListener(this))
        viewBinding.deleteButton.setOnClickListener(ItemClickListener2(this))
        viewBinding.infoButton.setOnClickListener(CloseClickListener2(this))

        (sharedViewModel as RecycledViewModel).itemsFor(sourceId).observe(this, PagesObserver<Page>(this))
    }

    fun launchPreviewJob() {
        // The coroutine runs on the main thread in GlobalScope, so it is not cancelled when this
        // activity is destroyed.
        GlobalScope.launch(Dispatchers.Main, block = CleanFragment(this, null))
    }

    fun showItemSheet(path: String, del: () -> Unit, rec: () -> Unit) {
        // Throws if items is empty or currentPosition is past its end.
        val targetItem = items[currentPosition]
        val dialog = RecycledConfirmFragment.newInstance()
        dialog.setData(arrayListOf(targetItem), path)
        // Both callbacks are handed to the dialog unchanged; the dialog decides which one runs.
        dialog.setListener(ActionPair(del, rec))
        dialog.show(supportFragmentManager, ObfuscationKeys.decode(byteArrayOf(), 70))
    }

    val viewBinding: ActivityPreview
        get() = getBinding() as ActivityPreview

    companion object {
        init {
            // Decoded when the class is loaded; the results are discarded
            StringDecoder.decrypt(byteArrayOf(), 145)
            StringDecoder.decrypt(byteArrayOf(), 185)
            ObfuscationKeys.decode(byteArrayOf(), 221)
        }
    }
}
