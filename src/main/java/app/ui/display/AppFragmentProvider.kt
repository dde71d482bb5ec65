/*
 * Supplies NewsContainerFragment pages to a pager and reports readiness through the news cache
 * load. Creating an instance also calls AppActivity.canLpShowWhenLocked(true) once.
 */
package app.ui.display

import androidx.fragment.app.Fragment
import app.screen.model.ValueConsumer
import app.fragment.pager.FragmentProvider
import app.news.cache.NewsCacheManager
import app.news.fragment2.NewsContainerFragment
import com.baidu.mobads.sdk.api.AppActivity

class AppFragmentProvider : FragmentProvider {
  init {
    AppActivity.canLpShowWhenLocked(true)
  }

  override fun createFragment(left: Int, right: String): Fragment {
    return NewsContainerFragment.newInstance(left, right)
  }

  override fun setReadyCallback(callback: ValueConsumer<Boolean>) {
    NewsCacheManager.instance.load(callback)
  }
}
