/*
 * Hosts the phrase screen as a routed fragment: it sets up two four-column grids, a sign-in
 * button, a toolbar and a banner ad, then hands each LiveData of an activity-scoped
 * PhraseViewModel to its own observer object that holds this fragment. Item clicks from
 * PhraseTagAdapter come in through ItemClickListener, pass a network check and clear any guide
 * overlay, then go to viewModel.selectPhrase. The fragment's public fields (adapters, overlayView,
 * loadJob, tickCount) are state that those observers and listeners can read and set.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import app.game.core.common.ad.AdLoader
import app.award.model.GaugeController
import app.lottery.goldfly.StatsReporter
import app.guide.LottieHighlighter
import com.app.network.state.monitor.AppNetwork
import cn.wpandroideb.lictsalloy.vs.R
import app.ui.base.fragment.BaseBindingFragment
import app.model.state.PhraseItem
import app.module.game.phrase.databinding.ActiveStatus
import app.phrase.ui.counter.AdTriggerObserver
import app.phrase.ui.counter.ListUpdateObserver
import app.phrase.ui.counter.PhraseResultObserver
import app.phrase.ui.counter.PhraseStateObserver
import app.phrase.ui.counter.HeaderListener
import app.phrase.ui.counter.PhraseViewModel
import app.phrase.ui.counter.PhraseViewModelFactory
import app.phrase.ui.counter.SelectedWordObserver
import app.phrase.ui.counter.UserInfoObserver
import app.phrase.ui.counter.adapter.PhraseTagAdapter
import app.phrase.ui.counter.adapter.PhraseTextAdapter
import app.stat.StatTracker
import app.analytics.throttle.EventDispatcher

@Route(path = "/phrase/new")
class PhraseFragment :
    BaseBindingFragment<ActiveStatus>(),
    View.OnClickListener {

    companion object {
        const val ZERO_INDEX = 0

        init {
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 171)
        }
    }

    var phraseAdapter: PhraseTagAdapter? = null
    var overlayView: View? = null
    var indexAdapter: PhraseTextAdapter? = null
    var loadJob: Job? = null
    /**
     * Delegated to the indexAdapter property reference, so reading or writing layoutAdapter reads
     * or writes indexAdapter; the two names never hold different values.
     */
    var layoutAdapter: PhraseTextAdapter? by this::indexAdapter

    // shared with the host activity
    val viewModel: PhraseViewModel by lazy {
        // Built lazily, so the first access must come after the fragment is attached, or
        // requireActivity throws.
        ViewModelProvider(requireActivity().viewModelStore, PhraseViewModelFactory())
            .get(PhraseViewModel::class.java)
    }

    private val guideHelper by lazy { LottieHighlighter() }

    /**
     * Starts at Int.MAX_VALUE, so sign-in clicks do nothing until other code lowers it to zero or
     * below.
     */
    var tickCount: Int = Int.MAX_VALUE

    /**
     * Clearing the field after removal means a second call passes null, which happens when an item
     * click is followed by onDestroyView.
     */
    fun removeOverlay() {
        guideHelper.removeFromParent(overlayView)
        overlayView = null
    }

    override val layoutId: Int = R.layout.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 23),
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 16)
        )
        // Both lists use a vertical grid of four columns.
        binding.phraseIndexRv.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.phraseHomeRv.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        StatTracker.prepare()
        StatTracker.refresh()
        // Observed with the fragment itself as owner, so this observer follows the fragment's
        // lifecycle rather than the view's.
        GaugeController.getInstance().getUserLiveData().observe(this, UserInfoObserver(this))
        binding.toolbar.setToolbarListener(HeaderListener(this))
        binding.phraseSignInView.setOnClickListener(this)
        // These observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again if initData runs for a new view.
        viewModel.currentPage.observe(viewLifecycleOwner, ListUpdateObserver(this))
        viewModel.awardInfo.observe(viewLifecycleOwner, AdTriggerObserver(this))
        viewModel.selectedWord.observe(viewLifecycleOwner, SelectedWordObserver(this))
        viewModel.phraseState.observe(viewLifecycleOwner, PhraseStateObserver(this))
        viewModel.phraseResult.observe(viewLifecycleOwner, PhraseResultObserver(this))
        EventDispatcher.onEvent(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 210))
        // Loads a banner into bannerContainer; each status the loader reports is passed to
        // onBannerStatus.
        AdLoader.load(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 1),
            binding.bannerContainer,
            this,
            callback = { status: AdStatus ->
                onBannerStatus(status)
            }
        )
    }

    // reports banner ad state changes
    private fun onBannerStatus(status: AdStatus) {
        // Matches on the enum ordinal, so only the constants declared third and fourth (ordinals 3
        // and 4) send an event, and reordering AdStatus changes which states are reported.
        when (status.ordinal) {
            3 -> EventDispatcher.onEvent(
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 8)
            )
            4 -> EventDispatcher.onEvent(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 104))
        }
    }

    // item view of the currently selected phrase in the home list
    fun getCurrentItemView(): View? {
        // item.index is used as a layout position; the result is null with no current item or
        // adapter, or when that row has no laid-out holder of PhraseViewHolder type.
        val item = viewModel.getCurrentItem()
        if (item != null && phraseAdapter != null) {
            val holder = binding.phraseHomeRv.findViewHolderForLayoutPosition(item.index)
            if (holder is PhraseTagAdapter.PhraseViewHolder) {
                return holder.contentView
            }
        }
        return null
    }

    /**
     * Inner so it can reach the private click handler; the view and position are ignored.
     */
    inner class ItemClickListener : PhraseTagAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, item: PhraseItem?) {
            onPhraseItemClick(item)
        }
    }

    private fun onPhraseItemClick(item: PhraseItem?) {
        // Offline clicks only show a toast and return early, leaving any guide overlay in place.
        if (!AppNetwork.isConnected) {
            Toast.makeText(
                requireContext(),
                getString(R.string.network_cnn_err),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        // The overlay is removed before the null check, so even a null item clears it.
        removeOverlay()
        if (item == null) {
            return
        }
        EventDispatcher.onEvent(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 168))
        viewModel.selectPhrase(requireActivity(), item)
    }

    override fun onClick(v: View?) {
        if (v == binding.phraseSignInView) {
            // Only a non-positive tickCount lets the award claim through, e.g. 0 claims while 1 is
            // ignored.
            if (tickCount!! <= 0) {
                viewModel.claimSignInAward(requireActivity())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending loadJob and drops the overlay when the view goes away.
        loadJob?.cancel()
        removeOverlay()
    }

    override fun onResume() {
        super.onResume()
        // Reports the phrase page on every resume, not only the first one.
        StatsReporter.onPageResume(Model.PHRASE)
    }
}
