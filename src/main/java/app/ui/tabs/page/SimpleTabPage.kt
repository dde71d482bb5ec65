package app.ui.tabs.page

import androidx.fragment.app.Fragment
import app.common.source.Source
import com.tz.gg.kits.newtab.item.IIconTextTabItem

/**
 * A main-screen tab page that states its members as properties: its page ([fragment]) or the
 * route it loads it from ([fragmentProvider], or [pageFactory]), shown while [isVisible]; it
 * reports its selection through [onClick]. The host takes it as the [IIconTextTabItem] [tabItem].
 */
abstract class SimpleTabPage {

    abstract val type: Int

    abstract val title: String

    abstract val iconRes: Int

    /** The page the tab holds itself, if any. */
    abstract val fragment: Fragment?

    /** The page behind the tab's route, if any. */
    open val fragmentProvider: Source<Fragment>?
        get() = null

    /** The page behind the tab's route, if any (the name some pages give it). */
    open val pageFactory: Source<Fragment>?
        get() = null

    open val isVisible: Boolean
        get() = true

    /** Reports that the tab was selected. */
    open fun onClick() {
    }

    /** This page as the host's tab item. */
    val tabItem: IIconTextTabItem by lazy { PageTabItem(this) }

    private class PageTabItem(private val page: SimpleTabPage) : IIconTextTabItem() {
        override fun getType(): Int = page.type

        override fun getIconRes(): Int = page.iconRes

        override fun getDefaultTitle(): String = page.title

        override fun isActive(): Boolean = page.isVisible

        override fun createFragment(): Fragment? = page.fragment

        override fun loadFragment(): Source<Fragment>? = page.pageFactory ?: page.fragmentProvider

        override fun onSelected() = page.onClick()
    }
}
