/*
 * Observer that logs each emitted value as a nullable Boolean, then has the TabsManager refresh
 * its tabs.
 */
package app.ui.tabs

import OOO0O00.oOOo00oO.o00Ooo0o
import androidx.lifecycle.Observer
import app.util.log.Logger
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.tz.gg.kits.newtab.TabsManager

class TabsChangeObserver<T>(val tabsManager: TabsManager) : Observer<T> {

    override fun onChanged(flag: T) {
        // Non-null values that are not Boolean throw ClassCastException here, skipping the
        // refresh.
        val enabled = flag as Boolean?
        Logger.logWarning(Base64KeyDecoder.decrypt2(byteArrayOf(), 0x0d), o00Ooo0o.oo0OoOOo(byteArrayOf(), 0xe0) + enabled)
        tabsManager.refreshTabs()
    }
}
