package app.ui.container.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.framework.core.base.common.ui.TabHost
import app.news.fragment.FragmentFactory
import app.screen.model.Result2
import app.ui.tabs.TabsHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await

/** Loads the page of a main-screen tab ([BaseTabFragment]) from the tab the online config gives for its key. */
class TabContainerViewModel : ViewModel() {

    /** The page of the tab [key] names, built for its ad source ([FragmentFactory]); a failure carries its message. */
    suspend fun loadTabResult(activity: FragmentActivity, key: String): Result2<Fragment> = try {
        val page = FragmentFactory(TabsHelper.findTabByType(key), activity as TabHost, preload = false, mode = false)
            .loadFragment().await()
        Result2(0, "", page)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result2(1, e.message ?: "")
    }
}
