/*
 * Opens the popup of the newly selected tab's TxTab; unselecting and reselecting do nothing, so
 * tapping the current tab again does not reopen it.
 */
package app.clean.document.sort

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectHandler : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val tabView = tab?.customView
            // Every tab must carry a TxTab custom view, or this cast throws.
            tabView as TxTab
            tabView.expandPopup()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }
