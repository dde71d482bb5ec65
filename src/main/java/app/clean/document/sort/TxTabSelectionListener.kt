/*
 * Reacts only when a tab is reselected, asking its custom TxTab view to expand its popup.
 * Selecting or unselecting a tab does nothing.
 */
package app.clean.document.sort

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

/**
 * ☆☆ 选择监听器
 */
internal class TxTabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        (tab?.customView as TxTab).expandPopup()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
