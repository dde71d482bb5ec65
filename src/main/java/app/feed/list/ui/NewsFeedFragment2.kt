/*
 * Lists one feed channel in a swipe-to-refresh RecyclerView. onCreate builds the presenter and
 * view-model factory from the channel argument, and the view model is created lazily through that
 * factory, so it must not be read before onCreate runs. onFirstVisible wires the adapter, divider,
 * scroll listener and LiveData observers, starts the presenter and forces a refresh, while
 * onResume forwards to the view model. Item clicks go to an optional delegate before falling back
 * to route launching, and onDestroyView may queue a background fetch into the shared pending
 * cache.
 */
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
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.base.adapter.FeedAdapterHolder
import app.ui.base.core.BindingFragment
import app.feed.list.ui.ResponseDataExtractor
import app.base.res.ColorHelper
import app.analytics.throttle.AppProxy
import app.core.log.Logs
import app.feed.adapter.FeedTypeResolver
import app.feed.list.ui.databinding.NewsFeedListBinding
import app.nav.route.RouteLauncher
import app.news.cache.model.CacheEntry
import app.feed.list.ui.MessageLoader as FeedViewModel
import app.feed.list.ui.FeedItem2 as TabInfo
import app.feed.list.ui.LoadStateObserver as ExtendedListener
import app.feed.list.ui.ResumedCountObserver as Observer
import app.feed.list.ui.ResumedCountObserver
import app.feed.list.ui.FixedHeightDrawable as DividerSpan

class NewsFeedFragment2 : BindingFragment(), ItemClickDelegate {

    /**
     * Assigned in onCreate; reading viewModelLazy before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelFactory
    /**
     * Lazy so the ViewModelProvider lookup waits until factory is assigned; the provider then
     * returns the same instance for this fragment's ViewModelStore.
     */
    private val viewModelLazy: Lazy<FeedViewModel> = lazy {
        ViewModelProvider(this, factory)[FeedViewModel::class.java]
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = NewsFeedListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initLayout() {

    }


    /**
     * Ignores the requested class and always builds FeedViewModel from the three held
     * dependencies, so it can serve only that type.
     */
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

    /**
     * The JvmName keeps this getter's JVM signature from colliding with getViewModel() above,
     * which has the same name and return type.
     */
    @get:JvmName("viewModelValue")
    val viewModel: FeedViewModel
        get() = viewModelLazy.value

    fun viewModel(): FeedViewModel = viewModelLazy.value

    /**
     * The presenter is told first. If clickDelegate handles the click without throwing, the return
     * skips default routing; if it is null or throws, the exception is dropped and RouteLauncher
     * opens the item.
     */
    override fun onItemClick(feed: TabInfo, view: View?) {
        presenter.onFeedClick()
        clickDelegate?.let {
            try {
                it.onItemClick(feed, view)
                return
            } catch (e: Exception) {
            }

        }
        RouteLauncher.launch(requireActivity(), feed)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val api = ApiHolder
        val cache = ApiHolder.pendingResults
        // Prefetches feed data while the cache holds fewer than 5 entries
        val cacheFull = synchronized(cache) { cache.size >= 5 }
        // The lock is held only while reading the size; the request then runs on an io thread, its
        // results go to CacheListFunction, and errors are ignored by the empty onError.
        if (!cacheFull) {
            val deviceId = AppProxy.getSecondaryId()
            val userId = AppProxy.getAppVersion()
            val channel = AppProxy.getAppId()
            val request = api.getApiService()
                .getQihooMessages(deviceId, userId, api.getChannel(), api.getSessionId(), channel)
                .map(ItemListMapper)
                .subscribeOn(Schedulers.io())
            request.subscribeBy(onError = { }, onNext = CacheListFunction)
        }
        // Runs whether or not a fetch was queued.
        presenter.stop("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val tracker = Logs.tracker()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (79 xor bytes[0].toInt()).toByte()
        tracker.track(String(bytes, Charsets.UTF_8))
        val adapterHolder = FeedAdapterHolder()
        // The cast holds because createBinding always returns a NewsFeedListBinding.
        val binding = binding as NewsFeedListBinding
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        binding.swipeRefresh.setColorSchemeColors(ColorHelper.themeColor(binding.swipeRefresh.context))
        val itemClickListener = ClickForwarder(this)
        // The same observer goes to the cache-entry row listener, so both refer to one instance
        // tied to this fragment.
        val showLoadingMore = ResumedCountObserver<Int>(this)
        adapterHolder.register(
            CacheEntry::class,
            Listener(this, showLoadingMore)
        )

        // CacheEntry rows are registered before the resolver adds the remaining feed types, which
        // share one click forwarder.
        FeedTypeResolver().registerTo(adapterHolder, itemClickListener)


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterHolder
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(DividerSpan(0xFFF2F2F2.toInt()))
            addItemDecoration(divider)
            addOnScrollListener(ScrollRefreshListener(this, this@NewsFeedFragment2, adapterHolder))
        }

        // Both observers are bound to the fragment itself as lifecycle owner and feed the same
        // adapter holder built above.
        getViewModel().feedList.observe(this, ExtendedListener(this, adapterHolder))
        getViewModel().loadState.observe(this, Observer(this))
        presenter.start("")
        // The spinner is shown before the forced refresh; if either step throws, the catch calls
        // refresh(true) again, so a load is still attempted.
        try {
            binding.swipeRefresh.isRefreshing = true
            getViewModel().refresh(true)
        } catch (e: Exception) {
            getViewModel().refresh(true)
        }
    }

    /**
     * The same object that onCreate passes to the factory as scope, so the fragment and view model
     * share one presenter.
     */
    lateinit var presenter: NetworkCheckBinding.Presenter
    var clickDelegate: ItemClickDelegate? = null

    companion object {
        /** The argument naming the feed channel (the tab's code) the page lists. */
        const val KEY_CHANNEL = "channel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When presenter is already assigned, factory is not assigned here either and must already
        // be set.
        if (!::presenter.isInitialized) {
            // Wires the page's parts: the channel's posts, the presenter that reports the page, the page parser
            val feedProvider = TabRemoteSource(arguments?.getString(KEY_CHANNEL).orEmpty())
            val scope = SelectionViewHolder()
            factory = ViewModelFactory(feedProvider, scope, ResponseDataExtractor)
            presenter = scope
            val tracker = Logs.tracker()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (154 xor bytes[0].toInt()).toByte()
            tracker.track(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        getViewModel().resume()
    }


}
