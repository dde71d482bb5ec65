package app.core.base.common.tabs.model

import androidx.fragment.app.Fragment
import app.ui.tab.model.TabBadgeSpec
import com.tz.gg.kits.newtab.item.IIconTextTabItem
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.function.Supplier

/**
 * A tab as the tabs manager keeps it: the host's [item], the page made for it ([fragment]) and what
 * its badge view shows. One per item ([of]), so a page is made once.
 */
class TabItem private constructor(val item: IIconTextTabItem) : TabBadgeSpec {

    val type: Int
        get() = item.type

    /** The text the tab shows. */
    val tabType: CharSequence
        get() = item.tabTitle

    /** The page made for the tab. */
    var fragment: Fragment? = null

    fun isActive(): Boolean = item.isActive

    /** The page the item holds itself, if any. */
    fun createFragment(): Fragment? = item.createFragment()

    /** Loads the page behind the item's route, if it names one. */
    val fragmentProvider: Supplier<Fragment>?
        get() = item.loadFragment()?.let { source -> Supplier { source.blockingFirst() } }

    override val resId: Int
        get() = item.iconRes

    override val name: CharSequence
        get() = tabType

    override fun toString(): String = "TabItem(type=$type, title=$tabType)"

    companion object {
        private val items = WeakHashMap<IIconTextTabItem, WeakReference<TabItem>>()

        /** The tab of [item]. */
        @JvmStatic
        fun of(item: IIconTextTabItem): TabItem = synchronized(items) {
            items[item]?.get() ?: TabItem(item).also { items[item] = WeakReference(it) }
        }
    }
}
