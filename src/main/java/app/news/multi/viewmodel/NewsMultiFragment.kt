/*
 * Shows a tabbed pager of child pages driven by an activity-scoped NewsMultiViewModel. initData
 * copies the title and type from the arguments into the view model, attaches a cached data source
 * for that title, then calls loadData to start the tab load. Tab results come back through
 * tabLiveData to TabsObserver. The TabLayout and ViewPager are linked so that a selected tab moves
 * the pager. The data source's resume and destroy calls follow this fragment's lifecycle.
 */
package app.news.multi.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.mvvm.SimpleBindingFragment
import app.feed.item.StringPair
import app.fragment.log.logE as logEd
import app.fragment.pager.FragmentCache
import app.fragment.pager.PagerTitle
import app.news.R
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsMultiBinding
import app.news.list.FragmentRouter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.google.android.material.tabs.TabLayout

class NewsMultiFragment : SimpleBindingFragment() {

    companion object {
        @JvmField
        val companion = this
    }

    /**
     * Built on first use with childFragmentManager, so the pages are children of this fragment;
     * every call to getPagerAdapter returns this same instance.
     */
    private val pagerAdapterLazy by lazy { NewsPagerAdapter(childFragmentManager) }

    override fun getLayoutId() = R.layout.news_fragment_news_multi

    override fun initData() {
        // Null arguments or a missing key both give an empty title.
        val title = arguments?.getString(Base64KeyDecoder.decode(byteArrayOf(), 11), "") ?: ""
        // Null arguments give 0, and getInt also returns 0 for a missing key.
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 111)) ?: 0

        (getViewModel() as NewsMultiViewModel).apply {
            logEd(
                PagerTitle,
                StringDecoder.decode(byteArrayOf(), 221),
                StringDecoder.decode(byteArrayOf(), 37) + title + StringDecoder.decode(byteArrayOf(), 53) + type
            )
            // These are set before loadData, so the launched load can read the type and title.
            this.type = type
            this.title = title
            // The lookup is keyed by title and may return null, in which case onCreate is skipped.
            dataSource = FragmentCache.instance.getPage(title)
            dataSource?.onCreate()
        }
        loadData()
    }


    override fun initObserver() {
        (getViewModel() as NewsMultiViewModel).tabLiveData.observe(viewLifecycleOwner, TabsObserver(this))
    }

    override fun initView() {
        (getBinding() as NewsMultiBinding).tabLayout.apply {
            with((getBinding() as NewsMultiBinding).viewPager) {
                addOnTabSelectedListener(PageChangeTabListener(this))
                // setupWithViewPager rebuilds the tabs from the adapter's count and page titles.
                setupWithViewPager(this)
            }
        }

        (getBinding() as NewsMultiBinding).retryLayout.retryView.setOnClickListener(RetryClickListener(this))
    }

    /**
     * Shows the loading view and hides the retry view before the asynchronous tab load starts.
     */
    fun loadData() {
        logEd(PagerTitle, Base64KeyDecoder.decode(byteArrayOf(), 105), Base64KeyDecoder.decode(byteArrayOf(), 33) + this)
        (getBinding() as NewsMultiBinding).loadingView.visibility = View.VISIBLE
        (getBinding() as NewsMultiBinding).retryLayout.retryView.visibility = View.GONE
        val viewModel = getViewModel() as NewsMultiViewModel
        viewModel.launch(NewsMultiViewModelLoadTab(viewModel, null))
    }

    /**
     * The provider is scoped to the activity, so every fragment of that activity that asks here
     * gets the same view model.
     */
    override fun createViewModel() = ViewModelProvider(
        requireActivity(),
        NewsViewModelFactory()
    ).get(NewsMultiViewModel::class.java)


    fun getPagerAdapter() = pagerAdapterLazy

    override fun onDestroyView() {
        super.onDestroyView()
        (getViewModel() as NewsMultiViewModel).dataSource?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (getViewModel() as NewsMultiViewModel).dataSource?.onResume()
    }

    class PageChangeTabListener constructor(private val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored and the pager stays where it is.
            tab ?: return
            viewPager.currentItem = tab.position
        }
    }

    class NewsPagerAdapter constructor(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * While this is null, getCount is 0, so the pager asks for no pages.
         */
        @JvmField var fragments: MutableList<StringPair>? = null

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position, and the
         * position indexes straight into fragments.
         */
        override fun getItem(position: Int): Fragment {
            val pair = fragments?.get(position)
            return FragmentRouter.create(pair)
        }

        override fun getCount() = fragments?.size ?: 0

        // the tabs' titles when the tab layout fills itself from the pager (setupWithViewPager)
        override fun getPageTitle(position: Int): CharSequence? = fragments?.get(position)?.first
    }
}
