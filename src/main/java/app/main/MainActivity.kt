/*
 * Hosts the app's main tabbed screen. A ViewPager is bound to a TabLayout through a lazily created
 * TabsManager, and the tabs come from LotteryStore's tab config, filtered and matched to the tab
 * items registered in initView. initView must register the items and bind the views before
 * manager.initTabs() runs, and initData then picks the starting tab from the same config. A local
 * broadcast receiver, registered in initView and unregistered in onDestroy, turns actions into tab
 * switches or ARouter navigations. The launch intent's data URI is handled on the first tab
 * selection and again on each onNewIntent, and every selection also updates TabsHelper and the
 * status bar icon style.
 */
package app.main

import OOO0O00.oOOo00oO.o00Ooo0o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import cn.wpandroideb.lictsalloy.vs.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import app.ui.main.databinding.MainBaseBinding
import app.menu.NoticeEntry
import app.menu.TicketEntry
import app.menu.LifeIndexes
import app.menu.SettingsEntry
import app.menu.TertiaryTabPage
import app.menu.InverseItem
import app.menu.AdConfigHolder
import app.menu.HomeTab
import app.menu.SecondaryTabPage
import app.menu.HomeTabPage
import app.menu.BannerEntry
import app.menu.ActiveStatus
import app.menu.SceneInfo
import app.menu.SecondaryItem
import app.menu.PasswordDialogFragment
import app.menu.HelpEntry
import app.menu.PieItem
import app.menu.PromoEntry
import app.menu.ToolItem
import app.menu.CheckedItem
import app.menu.SettingsItem
import app.menu.WifiDisconnectTab
import app.menu.FetchConfigBlock
import com.host.app.main.MainViewModel
import com.host.app.main.MainViewModelFactory
import com.host.base.ui.mvvm.Activity
import app.core.viewmodel.BaseViewModel
import app.core.log.Logs
import com.host.common.vip.VipLauncher
import com.host.module.listener.IListener
import com.host.module.sync.ConfigSyncer
import com.lib.core.arch.data.event.EventObserver
import com.lib.core.arch.page.IVisibility
import com.mc.cpyr.lib_common.utils.Model
import app.lottery.goldfly.StatsReporter
import lottery.model.holder.LotteryStore
import com.vellafen.wifispeed.manager.GuideLifecycle
import app.util.codec.StringDecoder
import app.analytics.throttle.EventDispatcher
import com.tz.gg.common.utils.BuildUtils
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.IKitTabPage
import app.ui.tabs.TabsHelper
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.kits.newtab.item.IIconTextTabItem
import com.tz.gg.kits.newtab.item.TabItemStyle
import com.tz.gg.kits.startup.helper.StartupHelper
import com.tz.gg.pipe.h5.H5Play

/**
 * 主页
 */
@Route(path = "/app/main")
class MainActivity : Activity<MainBaseBinding>(),
    IKitTabPage,
    IVisibility,
    IListener {

    /**
     * Cleared by the first onTabSelected call that has a non-null item, so the launch URI is
     * handled once, after a tab has been selected; later URIs are handled directly by onNewIntent.
     */
    var firstResume = true

    /**
     * Holds the current intent's data as a string, or null when the intent carries none; written
     * by initOnCreate and onNewIntent and read only by handleDataUri.
     */
    var dataUri: String? = null//数据Uri

    /**
     * Built on first use rather than at construction, with this activity as both arguments; all
     * access goes through getTabsManager so every caller shares one instance.
     */
    val tabsManagerLazy = lazy {
        TabsManager(this, this)
    }

    /**
     * The factory is expected to produce MainViewModel, because initData casts viewModel back to
     * that type and would throw a ClassCastException otherwise.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)

    override fun initData() {
        Logs.d(StringDecoder.decode(byteArrayOf(), 255), o00Ooo0o.oo0OoOOo(byteArrayOf(), 122))

        val mainViewModel = viewModel as MainViewModel
        // Passes the same ViewPager and TabLayout that the TabsManager binds in initView, so both
        // work on one pair of views.
        mainViewModel.bindTabs(this, getViewPager(), getTabLayout())

        // Records tab type 4 with the flag true at start-up; onTabSelected records each later
        // selection with false.
        TabsHelper.record(this, 4, true)

        val config = LotteryStore.instance.tabConfig
        // Chooses the start tab: -1 when no config is loaded, reviewTab when BuildUtils.isReview()
        // is true, otherwise defaultTab. For example, a config with defaultTab 2 leads to
        // selectTab(2); any negative value keeps the current selection.
        val position = if (config == null) {
            Logs.d(StringDecoder.decode(byteArrayOf(), 5), StringDecoder.decode(byteArrayOf(), 99))
            -1
        } else if (BuildUtils.isReview()) {
            config.reviewTab
        } else {
            config.defaultTab
        }
        if (position >= 0) {
            getTabsManager().selectTab(position)
        }
    }

    override fun initView() {
        //window
        with(window) {
            // A status bar color of 0 makes it fully transparent, and the two layout flags let the
            // content draw beneath it.
            statusBarColor = 0
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //去掉刘海屏黑边。P以上可用
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        TabItemStyle.offset = 12F
        TabItemStyle.defaultColor = R.color.ptr
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their pages.
        mainActivityBinding.viewPager.offscreenPageLimit = 5

        // 注册所有可用的Tab类型
        LotteryStore.instance.register(HomeTab())
        // Registration must happen before manager.initTabs() below, because getTabItems looks each
        // configured type up in tabItemMap and silently drops any type that has no registered
        // item.
        LotteryStore.instance.register(WifiDisconnectTab())
        LotteryStore.instance.register(PromoEntry())
        LotteryStore.instance.register(SettingsEntry())
        LotteryStore.instance.register(NoticeEntry())
        LotteryStore.instance.register(SceneInfo())
        LotteryStore.instance.register(AdConfigHolder())
        LotteryStore.instance.register(HelpEntry())
        LotteryStore.instance.register(SecondaryItem())
        LotteryStore.instance.register(TicketEntry())
        LotteryStore.instance.register(BannerEntry())
        LotteryStore.instance.register(LifeIndexes())
        LotteryStore.instance.register(PieItem())
        LotteryStore.instance.register(SecondaryTabPage())
        LotteryStore.instance.register(ActiveStatus())
        LotteryStore.instance.register(PasswordDialogFragment())
        LotteryStore.instance.register(FetchConfigBlock())
        LotteryStore.instance.register(HomeTabPage())
        LotteryStore.instance.register(CheckedItem())
        LotteryStore.instance.register(TertiaryTabPage())
        LotteryStore.instance.register(SettingsItem())
        LotteryStore.instance.register(InverseItem())
        LotteryStore.instance.register(ToolItem())

        val manager = getTabsManager()
        manager.host.let {
            // The selection listener is attached before setupWithViewPager, so the TabLayout and
            // the pager are linked only after the manager is already listening.
            it.getTabLayout().addOnTabSelectedListener(manager.onTabSelectedListener)
            //绑定
            it.getTabLayout().setupWithViewPager(it.getViewPager())
        }
        // Runs only after every tab item is registered and the TabLayout is bound to the pager.
        manager.initTabs()

        // Tab indexes emitted by BuildUtils.getSelectTabData are forwarded to selectTab, with
        // observation tied to this activity's lifecycle.
        BuildUtils.getSelectTabData().observe(manager.activity, EventObserver<Int> {
            manager.selectTab(it)
        })
        // The TabsManager observes the lifecycle of the same activity that hosts it.
        manager.activity.lifecycle.addObserver(manager)

        // Only intents carrying one of these twelve actions reach actionReceiver, so any new case
        // added to its when block must also be added here. Because LocalBroadcastManager is used,
        // only broadcasts sent within the app's own process are received.
        IntentFilter().apply {
            addAction(StringDecoder.decode(byteArrayOf(), 36))
            addAction(StringDecoder.decode(byteArrayOf(), 68))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 250))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 74))
            addAction(StringDecoder.decode(byteArrayOf(), 130))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 116))
            addAction(StringDecoder.decode(byteArrayOf(), 254))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 204))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 124))
            addAction(StringDecoder.decode(byteArrayOf(), 192))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 27))
            addAction(o00Ooo0o.oo0OoOOo(byteArrayOf(), 161))
        }.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, it)
        }
    }

    /**
     * Ignores intents with no action. If the activity is not resumed, it first starts MainActivity
     * so the screen comes forward, and then dispatches the action anyway.
     */
    val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action ?: return
            Logs.d(
                StringDecoder.decode(byteArrayOf(), 239),
                "${StringDecoder.decode(byteArrayOf(), 106)}$action"
            )

            lifecycle.apply {
                if (currentState != Lifecycle.State.RESUMED) {
                    startActivity(Intent(this@MainActivity, MainActivity::class.java))
                }
            }

            // The action is compared against each branch value in order and the first match wins.
            // Actions that match no branch only trigger the restart above; the other branches
            // either select a tab by number or navigate to an ARouter route.
            when (action) {
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 80) -> {
                    val router = ARouter.getInstance()
                    // The as? cast yields null when the route does not resolve to an H5Play, in
                    // which case nothing is played.
                    val play = router.build(o00Ooo0o.oo0OoOOo(byteArrayOf(), 169)).navigation() as? H5Play
                    play?.play(this@MainActivity)
                }
                StringDecoder.decode(byteArrayOf(), 43) -> { getTabsManager().selectTab(4) }
                StringDecoder.decode(byteArrayOf(), 19) -> {
                    getTabsManager().selectTab(100)
                    getTabsManager().selectTab(101)
                }
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 99) -> {
                    ARouter.getInstance().build(o00Ooo0o.oo0OoOOo(byteArrayOf(), 158)).navigation()
                }
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 157) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 121)).navigation()
                }
                StringDecoder.decode(byteArrayOf(), 45) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 182)).navigation()
                }
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 120) -> {
                    ARouter.getInstance().build(o00Ooo0o.oo0OoOOo(byteArrayOf(), 158)).navigation()
                }
                StringDecoder.decode(byteArrayOf(), 228) -> { getTabsManager().selectTab(300) }
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 246) -> { getTabsManager().selectTab(200) }
                StringDecoder.decode(byteArrayOf(), 119) -> { getTabsManager().selectTab(3) }
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 246) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 182)).navigation()
                }
                StringDecoder.decode(byteArrayOf(), 210) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 121)).navigation()
                }
            }
        }
    }

    /**
     * Captures the launch URI but does not act on it here; handling waits until the first
     * onTabSelected call, after the tabs exist.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        dataUri = intent.data?.toString()
        Logs.d(
            StringDecoder.decode(byteArrayOf(), 24),
            "${o00Ooo0o.oo0OoOOo(byteArrayOf(), 80)}$dataUri${o00Ooo0o.oo0OoOOo(byteArrayOf(), 255)}$savedInstanceState"
        )

        StartupHelper.init(this)
        EventDispatcher.onEvent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 84))
        val listener = object : KHReceiver.Listener {
            override fun onReceived(reason: String) {
                // The reason string is ignored, so any callback from KHReceiver closes this
                // activity.
                finish()
            }
        }
        KHReceiver(listener).register(this)

        lifecycle.addObserver(GuideLifecycle.instance)

        ConfigSyncer.start()
    }

    /**
     * A null item returns right after logging, so it neither records the tab nor handles a pending
     * URI.
     */
    override fun onTabSelected(position: Int, item: IIconTextTabItem?) {
        Logs.d(
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 159),
            "${StringDecoder.decode(byteArrayOf(), 110)}$position${o00Ooo0o.oo0OoOOo(byteArrayOf(), 170)}$item"
        )
        item ?: return
        TabsHelper.record(this, item.type, false)

        // Handles the launch URI only on the first selection; firstResume is cleared before the
        // call, so handleDataUri cannot run a second time from here.
        if (firstResume) {
            firstResume = false
            handleDataUri()
        }

        // Notifies the registered item for this tab type; a type with no registered item is
        // skipped.
        LotteryStore.instance.tabItemMap[item.type]?.onSelected()

        //界面暗、亮，设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark-themed tabs leave out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the icons draw light,
            // while light tabs add it for dark icons. The flag needs API 23, hence the version
            // check.
            window?.let {
                it.decorView.systemUiVisibility = if (item.isDarkTheme()) {
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    /**
     * Returns null when the config or its tab list is missing or empty. Otherwise it walks the
     * config in order, skips entries with hideInReview == 1 while BuildUtils.isReview() is true,
     * and skips types with no registered item. For example, the tabs [type 1 with a null title,
     * unregistered type 9] produce a single item that carries its default title.
     */
    override fun getTabItems(): List<IIconTextTabItem>? {
        val strategy = LotteryStore.instance
        val utils = strategy.tabConfig
        if (utils == null) {
            Logs.d(StringDecoder.decode(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 101))
            return null
        }

        val activities = utils.tabs
        if (activities.isNullOrEmpty()) {
            Logs.d(o00Ooo0o.oo0OoOOo(byteArrayOf(), 172), o00Ooo0o.oo0OoOOo(byteArrayOf(), 99))
            return null
        }

        val collection = arrayListOf<IIconTextTabItem>()
        activities.forEach {
            when {
                it.hideInReview == 1
                        && BuildUtils.isReview() -> {
                } else -> {
                val open = strategy.tabItemMap[it.type] ?: return@forEach
                val value = it.title ?: open.getDefaultTitle()
                // The title is written onto the shared registered instance, not onto a copy, so a
                // later call overwrites what an earlier one set.
                open.title = value
                collection += open
            }
            }
        }
        return collection
    }

    /**
     * Does nothing when dataUri is null. Otherwise the substring checks run in order and only the
     * first match acts, so a URI containing two markers takes the earlier branch. The first three
     * branches also set the StatsReporter model, and a broadcast sent here reaches actionReceiver
     * only if its action is one of those registered in initView.
     */
    fun handleDataUri() {
        val uri = dataUri ?: return

        Logs.d(o00Ooo0o.oo0OoOOo(byteArrayOf(), 115), "${o00Ooo0o.oo0OoOOo(byteArrayOf(), 179)}$uri")

        when {
            uri.contains(StringDecoder.decode(byteArrayOf(), 67)) -> {
                StatsReporter.setModel(Model.LOTTERY)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 192)))
            }
            uri.contains(StringDecoder.decode(byteArrayOf(), 147)) -> {
                StatsReporter.setModel(Model.PHRASE)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 5)))
            }
            uri.contains(StringDecoder.decode(byteArrayOf(), 229)) -> {
                StatsReporter.setModel(Model.SCRATCH)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 67)))
            }
            uri.contains(o00Ooo0o.oo0OoOOo(byteArrayOf(), 7)) -> {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 141)))
            }
            uri.contains(o00Ooo0o.oo0OoOOo(byteArrayOf(), 246)) -> {
                VipLauncher.instance.launch(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.k_q
    }

    override fun getTabLayout(): TabLayout {
        return mainActivityBinding.tabLayout
    }

    override fun getViewPager(): ViewPager {
        return mainActivityBinding.viewPager
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initView, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces dataUri with the new intent's data, which is null when that intent has none,
        // and handles it right away instead of waiting for a tab selection. setIntent is not
        // called, so the activity's intent property still returns the original intent.
        dataUri = intent?.data?.toString()
        handleDataUri()
    }

    /**
     * The single accessor for the lazy TabsManager; the first call creates it.
     */
    fun getTabsManager(): TabsManager = tabsManagerLazy.value

    companion object {
        /**
         * Runs once when the class is first loaded; the returned value is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }
}
