/*
 * Hosts the one-key clean header layout, shares the activity-scoped ScenesViewModel and declares a
 * lazily built list adapter that renders AdKey items as native ads.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.ads.feed.NativeAdAdapter
import app.ads.model.AdKey
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.header.AdStatusConsumer as FeedConfig
import app.list.adapter.ItemAdapter
import app.util.coroutines.CoroutineUtils

class LandingHeaderOneKeyFragment : SimpleBindingFragment() {
    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_landing_header_one_key_clean
    /**
     * Deferred to first access because requireActivity() throws while the fragment is not
     * attached, so it cannot run at construction.
     */
    private val viewModel by CoroutineUtils.lazySync {
        ItemAdapter().apply {
            // AdKey items are routed to NativeAdAdapter, which receives the AdStatusConsumer
            // object through its FeedConfig alias.
            register(
                AdKey::class,
                NativeAdAdapter(requireActivity(), FeedConfig))
        }
    }

    override fun getViewModel(): UiEventViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
    }

    override fun initData() {
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }
}
