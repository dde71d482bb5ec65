/*
 * Looks up tab configuration and on-screen tabs by type, and announces tab changes to in-process
 * receivers through LocalBroadcastManager.
 */
package app.ui.tabs

import OOO0O00.oOOo00oO.o00Ooo0o
import android.content.Context
import android.content.Intent
import app.util.log.Logger
import app.core.base.common.tabs.model.TabItem
import app.online.config.SessionManager
import app.config.model.TabSettings
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import com.google.android.material.tabs.TabLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object TabsHelper {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: TabsHelper
        get() = this

    /** [sendTabBroadcast] under the name the main screen calls. */
    fun record(context: Context, type: Int, recreate: Boolean) = sendTabBroadcast(context, type, recreate)

    fun findTabByType(type: String): TabSettings.TabEntry? {
        // Slots come from the current session's poll config, first to fourth; a missing session or
        // slot adds null, which the loop skips.
        val tabs = ArrayList<TabSettings.TabEntry?>()
        tabs.add(SessionManager.getSession()?.pollCfg?.firstTab)
        tabs.add(SessionManager.getSession()?.pollCfg?.secondTab)
        tabs.add(SessionManager.getSession()?.pollCfg?.thirdTab)
        tabs.add(SessionManager.getSession()?.pollCfg?.fourthTab)
        for (tab in tabs) {
            if (tab != null && tab.type == type) {
                // The first match wins, so a duplicate type in a later slot is never returned.
                return tab
            }
        }
        return null
    }


    fun getTabByType(tabLayout: TabLayout, tabs: List<TabItem>, type: Int): TabLayout.Tab? {
        var tabIndex = -1
        // The index in tabs is used as the TabLayout position, so both must share one order; the
        // first item with the type wins.
        for (i in tabs.indices) {
            val tab = tabs[i]
            if (tab.type == type) {
                tabIndex = i
                break
            }
        }
        if (tabIndex < 0) {
            Logger.logWarning(Base64KeyDecoder.decrypt2(byteArrayOf(), 0x50), Base64KeyDecoder.decrypt2(byteArrayOf(), 0xfc) + type)
            return null
        }
        // getTabAt returns null when the layout holds fewer tabs than this index.
        return tabLayout.getTabAt(tabIndex)
    }

    fun sendTabBroadcast(context: Context, type: Int, recreate: Boolean) {
        val tag = Base64KeyDecoder.decrypt2(byteArrayOf(), 0xe4)
        val builder = StringBuilder()
        SpanUtils.appendDecoded(byteArrayOf(), 0xb0, builder, type)
        Logger.logWarning(tag, builder.append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x59)).append(recreate).toString())
        // Only receivers in this process get it; type and recreate travel as extras for the
        // receiver to read.
        val intent = Intent(o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x3a))
        intent.putExtra(o00Ooo0o.oo0OoOOo(byteArrayOf(), 0xf7), type)
        intent.putExtra(Base64KeyDecoder.decrypt2(byteArrayOf(), 0xe3), recreate)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
