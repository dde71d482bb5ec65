package com.host.app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.analytics.throttle.AppProxy
import app.core.viewmodel.BaseViewModel
import app.main.MainActivity
import app.ui.tabs.TabsChangeObserver
import com.google.android.material.tabs.TabLayout

/** The main screen's view model. */
class MainViewModel : BaseViewModel() {

    /**
     * Binds the main screen's tabs to the app's state: when the online config switches the app's
     * features on or off ([AppProxy.getEnabledLiveData]), the tabs are built again, since which
     * tabs show depends on it. The pager and the tab bar themselves are joined by the tabs manager.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bindTabs(activity: MainActivity, viewPager: ViewPager, tabLayout: TabLayout) {
        AppProxy.getEnabledLiveData().observe(activity, TabsChangeObserver<Boolean>(activity.getTabsManager()))
    }
}

/** Makes the [MainViewModel]. */
class MainViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel() as T
}
