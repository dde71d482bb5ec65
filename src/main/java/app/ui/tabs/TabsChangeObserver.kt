package app.ui.tabs

import OOO0O00.oOOo00oO.o00Ooo0o
import OOO0O00.oOOoo00O.o00O0OOO_2
import app.util.log.Logger
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.tz.gg.kits.newtab.TabsManager

class TabsChangeObserver<T>(val tabsManager: TabsManager) : o00O0OOO_2<T> {

    override fun onChanged(flag: T) {
        val enabled = flag as Boolean?
        Logger.logWarning(Base64KeyDecoder.decrypt2(byteArrayOf(), 0x0d), o00Ooo0o.oo0OoOOo(byteArrayOf(), 0xe0) + enabled)
        tabsManager.refreshTabs()
    }
}
