/*
 * Shows one category's news as a list that refreshes on a pull and loads the next page at its end.
 * The category travels in the fragment's arguments, and pageConfig, the row tag and each load read
 * it from there. The adapter picks one of five row delegates for each FeedItem through
 * CardTypeSelector and shows CacheEntry items with the container adapter. initView starts the
 * first load, and two view-model observers take the refreshed and older pages. The refresh flag
 * and load state together keep a next-page load from overlapping another load.
 */
package app.news.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.feed.item.FeedItem
import app.feed.item.ItemBinder
import app.feed.item.StringPair
import app.fragment.pager.FragmentCache
import app.news.ad.list.NewsAdDelegate
import app.news.ad.list.NewsContainerAdapter
import app.news.ad.list.NewsDelegate
import app.news.ad.list.NewsImageAdapter
import app.news.ad.list.NewsImageAdapter2
import app.news.ad.list.NewsVideoItemDelegate
import app.news.cache.model.CacheEntry
import app.sdk.init.CardTypeSelector
import app.screen.model.ValueConsumer
import base.ui.widget.list.adapter.LoadMoreAdapter
import cn.wpandroideb.lictsalloy.vs.R
import com.drakeet.multitype.ItemViewDelegate
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.RefreshListBindingBase

/**
 * The news list of one category (the multi-tab page's pages, the container's position 1):
 * pull to refresh, the next page at the list's end, news rows chosen by [CardTypeSelector] and
 * ad rows between them ([NewsSingleViewModel.insertRandomItems]).
 */
class FragmentRouter : SimpleBindingFragment() {

    /** The page's settings: the category and the item binder registered for it in [FragmentCache]. */
    class PageConfig(@JvmField val category: StringPair?) {
        /**
         * Null when the category is null; otherwise it is whatever page FragmentCache holds for
         * the category's first value.
         */
        @JvmField
        var itemBinder: ItemBinder? = category?.let { FragmentCache.getInstance().getPage(it.first) }
    }

    companion object {
        @JvmField
        val companion = this

        private const val KEY_CATEGORY = "category"

        fun create(category: StringPair?): FragmentRouter = FragmentRouter().apply {
            // The category is stored under KEY_CATEGORY, where pageConfig reads it back.
            arguments = Bundle().apply { putParcelable(KEY_CATEGORY, category) }
        }
    }

    /**
     * Lazy, so the arguments are read on first use, after create has set them.
     */
    val pageConfig: PageConfig by lazy {
        @Suppress("DEPRECATION")
        PageConfig(arguments?.getParcelable(KEY_CATEGORY))
    }

    val singleViewModel: NewsSingleViewModel by lazy {
        ViewModelProvider(this, NewsSingleViewModelFactory()).get(NewsSingleViewModel::class.java)
    }

    val adapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter(OwnerHolder(this)).apply {
            // The category's second value tags every row delegate; with no category the tag is
            // empty.
            val tag = pageConfig.category?.second ?: ""
            @Suppress("UNCHECKED_CAST")
            register(FeedItem::class.java).to(
                NewsDelegate(tag), NewsImageAdapter(tag), NewsImageAdapter2(tag),
                NewsVideoItemDelegate(tag), NewsAdDelegate(tag)
            ).withKotlinClassLinker { position, item ->
                CardTypeSelector(position, item) as kotlin.reflect.KClass<out ItemViewDelegate<FeedItem, *>>
            }
            // The cast lets CacheEntry register with the container adapter, whose callback does
            // nothing with what it gets.
            @Suppress("UNCHECKED_CAST")
            register(CacheEntry::class.java as Class<Any>, NewsContainerAdapter(this@FragmentRouter, ValueConsumer { }))
        }
    }

    override fun getLayoutId() = R.layout.news_fragment_news_list

    override fun createViewModel(): UiEventViewModel = ViewModelProvider(this)[app.news.fragment2.NewsViewModel::class.java]

    override fun initObserver() {
        super.initObserver()
        // The observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed.
        singleViewModel.newsResult.observe(viewLifecycleOwner, RefreshObserver(this))
        singleViewModel.olderNewsResult.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    override fun initData() {
        pageConfig.itemBinder?.onCreate()
    }

    override fun initView() {
        val binding = getBinding() as RefreshListBindingBase
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        binding.emptyLayout.emptyView.setOnClickListener(ContentClickListener(this))
        loadData()
    }

    /** Loads the first page again (pull to refresh, a tap on the empty view). */
    fun loadData() {
        val binding = getBinding() as RefreshListBindingBase
        binding.emptyLayout.emptyView.visibility = View.GONE
        // Setting the refreshing flag here makes loadMore return early while the refresh runs, and
        // resetting the state to NORMAL lets paging resume afterwards.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.loadState = XSwipeRefreshLayout.LoadState.NORMAL
        // true asks for the first page; loadMore passes false to ask for the next one.
        singleViewModel.loadNews(true, pageConfig.category?.second)
    }

    /** Loads the next page, once the list's end shows. */
    fun loadMore() {
        val binding = getBinding() as RefreshListBindingBase
        // Skips while a refresh runs or when the state is not NORMAL, for example already LOADING.
        // Each time the end of the list is reached, at most one next-page load starts.
        if (binding.refreshLayout.isRefreshing || binding.refreshLayout.loadState != XSwipeRefreshLayout.LoadState.NORMAL) return
        // LOADING is set before the request, so any call in between returns early.
        binding.refreshLayout.loadState = XSwipeRefreshLayout.LoadState.LOADING
        singleViewModel.loadNews(false, pageConfig.category?.second)
    }

    override fun onResume() {
        super.onResume()
        // The item binder, when the category has one, follows the fragment's create, resume and
        // destroy.
        pageConfig.itemBinder?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        pageConfig.itemBinder?.onDestroy()
    }
}
