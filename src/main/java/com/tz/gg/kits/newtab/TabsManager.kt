/*
 * Manages a host screen's tab strip and pager. refreshTabs reads the host's tab items and creates
 * any missing fragments. It drops items that are inactive or have no fragment, and gives the rest
 * to one lazily built TabAdapter on the host's ViewPager. It then gives each TabLayout tab a
 * custom view and calls onTabsReady. The selection listener, the badge receiver and selectTab all
 * index adapter2.items, so they rely on TabLayout positions matching those items; the receiver is
 * only live between the ON_CREATE and ON_DESTROY callbacks.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentActivity
import app.util.log.Logger
import app.ui.tabs.TabsHelper
import com.tz.gg.kits.newtab.IKitTabPage as TabsHost
import core.kit.base.common.tabs.adapter.TabAdapter
import app.ui.tab.badge.TabBadgeView
import app.ui.tab.badge.ViewFactory
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as DecodedAppender
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.codec.StringDecoder

/**
 * @description: 页面导航管理
 */
class TabsManager(val activity: FragmentActivity, private val tabs: TabsHost) : LifecycleObserver {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 65)
    }

    /**
     * Built on first read of adapter2, from the activity's support fragment manager, so every
     * later caller shares this one adapter and its items list.
     */
    private val adapter: Lazy<TabAdapter> = lazy {
        TabAdapter((this).activity.getSupportFragmentManager())
    }

    val adapter2 get() = adapter.value

    /** The screen the tabs are shown in. */
    val host: TabsHost get() = tabs

    /**
     * The class never attaches this listener itself, so selections reach tabs.selectTab only if
     * the host adds it to its TabLayout.
     */
    val onTabSelectedListener: TabLayout.OnTabSelectedListener get() = tabSelectedListener

    /** Builds the tabs. */
    fun initTabs() = refreshTabs()

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }

            // The position indexes adapter2.items directly, so a position past the end of items
            // makes get throw.
            val index = tab.getPosition()
            val tabItem = (this@TabsManager).adapter2.items.get(index)
            (this@TabsManager).tabs.selectTab(index, tabItem)
        }

        // Unselect and reselect are ignored; only a new selection is forwarded to the host.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; it updates badges on tab views.
     */
    private val tabReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }

            val action = intent.action
            Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 102), Base64KeyDecoder.decrypt2(byteArrayOf(), 205) + action)
            // Only this one action is handled; any other action is just logged.
            when (action) {
                StringDecoder.decode(byteArrayOf(), 25) -> {
                    // 当前是否选中Tab
                    val tab = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 221), -1)
                    val selected = intent.getBooleanExtra(Base64KeyDecoder.decrypt2(byteArrayOf(), 219), false)
                    // 操作数量：-1为 显示红点，大于0为 显示数字
                    val count = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 47), -1)
                    Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 51), Base64KeyDecoder.decrypt2(byteArrayOf(), 1) + selected + Base64KeyDecoder.decrypt2(byteArrayOf(), 59) + count)
                    // A count above zero shows a number. Otherwise the selected flag is passed:
                    // e.g. count 3 calls setBadge(3), while a missing extra (-1) or 0 calls
                    // setBadge(selected).
                    if (count > 0) {
                        // Looks up the TabLayout tab with the intent's tab extra, which is -1 if
                        // absent. A null result is only logged.
                        val target = TabsHelper.instance.getTabByType((this@TabsManager).tabs.getTabLayout(), (this@TabsManager).adapter2.items, tab)
                        if (target == null) {
                            Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 122) + tab)
                        } else {
                            (target.customView as? TabBadgeView)?.also {
                                it.setBadge(count)
                            }
                        }
                    } else {
                        val target = TabsHelper.instance.getTabByType((this@TabsManager).tabs.getTabLayout(), (this@TabsManager).adapter2.items, tab)
                        if (target == null) {
                            Logger.logInfo(StringDecoder.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 78) + tab)
                        } else {
                            (target.customView as? TabBadgeView)?.also {
                                it.setBadge(selected)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * If the host returns null or an empty list, this returns early and leaves the adapter and
     * TabLayout unchanged.
     */
    fun refreshTabs() {
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 67))

        val orignalTabs = (this).tabs.getTabs()

        if (orignalTabs == null || orignalTabs.isEmpty()) {
            Logger.logDebug(Base64KeyDecoder.decrypt2(byteArrayOf(), 20), Base64KeyDecoder.decrypt2(byteArrayOf(), 246))
            return
        }

        Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 239))
        for (tab in orignalTabs) {
            // Inactive tabs are skipped here, so no fragment is built for them.
            if (!tab.isActive()) {
                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 135), Base64KeyDecoder.decrypt2(byteArrayOf(), 99) + tab.tabType + StringDecoder.decode(byteArrayOf(), 188))
                continue
            }

            if (tab.fragment == null) {
                // Runs only while the fragment is null, and the result is stored on the host's tab
                // object, so later refreshes reuse it. createFragment is tried first, then
                // fragmentProvider. Any Throwable is printed and leaves the fragment null, so the
                // filter below drops that tab.
                tab.fragment = try {
                    tab.createFragment() ?: tab.fragmentProvider?.let { it.get() }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }
        }

        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 227))
        // Keep only active tabs that have a fragment
        val tabs = orignalTabs.toMutableList()
        val iterator = tabs.iterator()
        while (iterator.hasNext()) {
            val tab = iterator.next()
            if (tab.isActive() && tab.fragment != null) {
                continue
            }
            iterator.remove()
        }
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 110) + tabs.size)

        // If the adapter is already initialized it's not necessary to initialize again.
        if ((this).tabs.getViewPager().getAdapter() == null) {
            (this).tabs.getViewPager().setAdapter(adapter2)
        }

        (this).adapter2.update(tabs)

        // Finally, setup the TabLayout with the new tabs.
        Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 20) + (this).tabs.getTabLayout().getTabCount())
        // Loops over the TabLayout's own tab count; items.get(n) assumes that count does not
        // exceed the adapter's items. A count of 0 gives an empty range.
        for (n in 0..(this).tabs.getTabLayout().getTabCount() - 1) {
            (this).tabs.getTabLayout().getTabAt(n)?.let { tab ->
                // Get the TabItem from the items.
                val item = adapter2.items.get(n)

                // Create the tab view.
                val customView = ViewFactory.invoke((this).activity, tab, item) as View

                val builder = StringBuilder()
                DecodedAppender.appendDecoded(byteArrayOf(), 83, builder, n)
                Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 231), builder.append(StringDecoder.decode(byteArrayOf(), 9)).append(item.tabType).toString())
                // The text is set before the custom view replaces the tab's default look.
                tab.setText(item.tabType)
                tab.setCustomView(customView)
            }
        }

        (this).tabs.onTabsReady()
        Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 222), Base64KeyDecoder.decrypt2(byteArrayOf(), 55))
    }

    /**
     * Runs only if this observer has been added to a lifecycle. The receiver is registered with
     * the local broadcast manager for a single action.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 55), Base64KeyDecoder.decrypt2(byteArrayOf(), 151))

        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(byteArrayOf(), 218))
        LocalBroadcastManager.getInstance(activity).registerReceiver(tabReceiver, filter)
    }

    /**
     * Must pair with onCreate. Unregistering a receiver that was never registered would throw.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.logInfo(Base64KeyDecoder.decrypt2(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 130))

        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tabReceiver)
    }

    fun selectTab(tab: Int) {
        // Finds the tab with the same lookup the receiver uses, and does nothing when no tab
        // matches.
        TabsHelper.instance.getTabByType((this).tabs.getTabLayout(), (this).adapter2.items, tab)?.select()
    }
}
