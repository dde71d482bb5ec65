package com.vellafen.module.tx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.clean.scene.CleanItemNavigator
import app.clean.scene.CleanResultObserver
import app.clean.scene.CleanScenesLauncher
import app.clean.scene.CleanStateObserver
import app.clean.scene.SelectionToggleAction
import app.clean.scene.ToggleLoadingViewsLambda
import app.files.recent.source.RecentFilesSource
import app.gallery.model.SelectionViewModel
import app.junk.scan.JunkCleaner
import app.listing.store.ActionStore
import app.media.scan.SinglePackageScanWorker
import app.model.value.TypedRef
import app.module.clean.databinding.ListItem
import app.scan.header.listener.CleanupJunkContainer
import app.scan.header.listener.JunkHeaderContainer
import app.screen.model.MediaItem
import app.screen.model.Rule
import app.util.codec.StringDecoder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The WeChat (cleanType 2) or QQ (cleanType 4) clean page: a scan header, the junk categories with
 * toggles and the media rows; its clean button runs the WeChat/QQ cache-clean scenes.
 */
class TxCleanFragment : Fragment() {

    var cleanType: Int = 2
    lateinit var mModel: SelectionViewModel
    lateinit var headerHelper: JunkHeaderContainer
    lateinit var detailHelper: CleanupJunkContainer
    lateinit var binding: ListItem

    /** The files of the checked categories, deleted once the clean scenes have run. */
    val selectedFiles = ArrayList<MediaItem>()
    val pageEntries: List<MediaItem> get() = selectedFiles

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItem.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the key the scenes open this page with (QQSpeedScene: withInt(key, 4))
        cleanType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 71), 2) ?: 2
        mModel = ViewModelProvider(this, SelectionViewModel.Factory()).get(SelectionViewModel::class.java)
        val context = requireContext()
        headerHelper = JunkHeaderContainer(context, cleanType) { showContent() }
        detailHelper = CleanupJunkContainer(context, CleanScenesLauncher(this), SelectionToggleAction(this), CleanItemNavigator(this))
        binding.contentView.addView(headerHelper.createView(context))
        binding.contentView.addView(detailHelper.createView(context))
        mModel.selections.observe(viewLifecycleOwner, CleanStateObserver(this))
        EventBus.getDefault().register(this)
        scan()
    }

    /** Scans the app's cache under limit [cleanType], the limit its clean deletes through. */
    private fun scan() {
        val cleaner = JunkCleaner(JunkCleaner.Builder().apply {
            setLimit(cleanType)
            setCleaners(arrayListOf(scanSource()))
        })
        cleaner.pending.observe(viewLifecycleOwner, CleanResultObserver<Rule>(this))
        ToggleLoadingViewsLambda(this).invoke()
        headerHelper.bind(requireContext(), Rule(100))
        viewLifecycleOwner.lifecycleScope.launch {
            ActionStore.instance.execute(cleaner) { batch -> headerHelper.updateSummary(batch) }
            showContent()
        }
    }

    /** The same app caches the news popups' cache scans read (their package names are hidden). */
    private fun scanSource(): RecentFilesSource = if (cleanType == 4) {
        SinglePackageScanWorker(StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 168))
    } else {
        SinglePackageScanWorker(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 116))
    }

    private fun showContent() {
        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
    }

    /** A media clean screen removed files of one kind: its row shows the new total. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaChanged(ref: TypedRef) {
        detailHelper.updateItemsByType(ref.type, ref.target)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun accessHeader(fragment: TxCleanFragment): JunkHeaderContainer = fragment.headerHelper

        @JvmStatic
        fun accessBinding(fragment: TxCleanFragment): ListItem = fragment.binding
    }
}
