package app.feed.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.base.adapter.FeedAdapterHolder
import app.base.ui.AppHost
import app.ui.base.core.BindingFragment as BaseBindingFragment
import app.feed.list.ui.ResponseDataExtractor
import app.base.util.ColorUtils
import app.core.di.BuilderChecks
import app.feed.common.ActiveStatus
import app.feed.list.track.FeedTracking
import app.feed.adapter.FeedTypeResolver
import app.feed.list.ui.databinding.NewsFeedListBinding
import app.nav.route.RouteLauncher
import app.feed.list.ui.Listener
import app.loadmore.item.FeedTableItem

class NewsFeedFragment2 : BaseBindingFragment(), ItemClickDelegate {

    lateinit var factory: ViewModelFactory
    private val viewModelLazy: Lazy<FeedViewModel> = lazy {
        ViewModelProvider(this, factory)[FeedViewModel::class.java]
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = NewsFeedListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initLayout() {

    }


    class ViewModelFactory(
        private val repository: ApiHolder.CpuFeedProvider,
        private val scope: NetworkCheckBinding.Presenter,
        private val dependencies: ResponseDataExtractor,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T {
            return FeedViewModel(repository, scope, dependencies) as T
        }
    }

    fun getViewModel(): FeedViewModel {
        return viewModelLazy.value
    }

    override fun onItemClick(feed: TabInfo, view: View?) {
        presenter.onFeedClick()
        clickDelegate?.let {
            try {
                it.onItemClick(feed, view)
                return
            } catch (e: Exception) {
            }

        }
        RouteLauncher.open(requireActivity(), feed)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val api = ApiHolder
        val cache = ApiHolder.cache
        // Prefetches feed data while the cache holds fewer than 5 entries
        val cacheFull = synchronized(cache) { cache.size >= 5 }
        if (!cacheFull) {
            val deviceId = ActiveStatus.deviceId()
            val userId = ActiveStatus.userId()
            val channel = ActiveStatus.channel()
            val request = api.service()
                .fetchFeed(deviceId.toString(), userId, api.requestCount(), api.channelId(), channel)
                .subscribeOn(AppSchedulers.io)
            request.subscribeBy(onError = { }, onNext = { })
        }
        presenter.stop("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val tracker = FeedTracking.tracker()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (79 xor bytes[0].toInt()).toByte()
        tracker.logEvent(String(bytes, Charsets.UTF_8))
        val adapterHolder = FeedAdapterHolder()
        val binding = binding as NewsFeedListBinding
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        binding.swipeRefresh.setColorSchemeColors(ColorUtils.themeColor(binding.swipeRefresh.context))
        val itemClickListener = ClickForwarder(this)
        val showLoadingMore = ResumedCountObserver(this)
        adapterHolder.register(
            FeedTableItem::class,
            Listener(this, showLoadingMore)
        )

        FeedTypeResolver().registerTo(adapterHolder, itemClickListener)


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterHolder
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(DividerSpan(0xFFF2F2F2.toInt()))
            addItemDecoration(divider)
            addOnScrollListener(ScrollRefreshListener(this, this@NewsFeedFragment2, adapterHolder))
        }

        getViewModel().feedList.observe(this, ExtendedListener(this, adapterHolder))
        getViewModel().loadState.observe(this, Observer(this))
        presenter.start("")
        try {
            binding.swipeRefresh.isRefreshing = true
            getViewModel().refresh(true)
        } catch (e: Exception) {
            getViewModel().refresh(true)
        }
    }

    lateinit var presenter: NetworkCheckBinding.Presenter
    var clickDelegate: ItemClickDelegate? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::presenter.isInitialized) {
            // Wires the injected dependencies by hand
            val host = AppHost(requireActivity())
            val scope = AdConfigEntry("", host)
            BuilderChecks.checkBuilderRequirement(scope, AdConfigEntry::class.java)
            val qualifier = PresenterModule()
            val feedSource = FeedSourceFactory(scope)
            val feedProvider = DoubleCheck.provider(CpuFeedProviderFactory(feedSource))
            val presenterProvider = DoubleCheck.provider(
                DeferredValue(qualifier, PresenterDependencyFactory.InstanceHolder.INSTANCE)
            )
            val extractorFactory = ResponseDataExtractorFactory(scope)
            factory = DoubleCheck.provider(
                ScopeHolder(feedProvider, presenterProvider, extractorFactory)
            ).get() as ViewModelFactory
            presenter = presenterProvider.get() as NetworkCheckBinding.Presenter
            val tracker = FeedTracking.tracker()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (154 xor bytes[0].toInt()).toByte()
            tracker.logEvent(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().resume()
    }


}
