/*
 * Handles tab events for the app manager's TabLayout. Selecting a tab moves the view pager to that
 * page, clears the view model's checked state and checks one default item for the first two tabs.
 * Reselecting a tab picks a popup text by the type of the fragment now in front, opens the popup
 * menu and sets a tab custom view with the pop-down drawable.
 */
package app.cleanup.appmanager.size

import app.R
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.google.android.material.tabs.TabLayout
import host.cleanup.appmanager.AppManagerActivity
import app.util.codec.StringDecoder

class TabSelectedListener(
    private val activity: AppManagerActivity,
) : TabLayout.OnTabSelectedListener {
    // Shows the popup for the page in front unless it is already showing
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A null pager adapter or a fragment of any other type matches no branch, so nothing
        // happens.
        val fragment = activity.pagerAdapter?.primaryFragment
        if (fragment is FrequentAppsFragment) {
            // popupWindow is null until a popup has been created, so that check must come before
            // isShowing.
            if (activity.popupWindow == null || !activity.popupWindow!!.isShowing()) {
                AppManagerActivity.showPopupMenu(
                    activity,
                    Base64KeyDecoder.decrypt2(byteArrayOf(), 98)
                )
            }
            // The last argument is 0 for this fragment and AppSizeFragment but 1 for
            // InstallTimeFragment.
            AppManagerActivity.setTabCustomView(activity, R.drawable.app_manager_pop_down, 0)
            return
        }
        if (fragment is AppSizeFragment) {
            if (activity.popupWindow == null || !activity.popupWindow!!.isShowing()) {
                AppManagerActivity.showPopupMenu(
                    activity,
                    StringDecoder.decrypt(byteArrayOf(), 34)
                )
            }
            AppManagerActivity.setTabCustomView(activity, R.drawable.app_manager_pop_down, 0)
            return
        }
        if (fragment is InstallTimeFragment) {
            if (activity.popupWindow == null || !activity.popupWindow!!.isShowing()) {
                AppManagerActivity.showPopupMenu(
                    activity,
                    StringDecoder.decrypt(byteArrayOf(), 103)
                )
            }
            AppManagerActivity.setTabCustomView(activity, R.drawable.app_manager_pop_down, 1)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives a null position, and the whole update is skipped.
        val position = tab?.position
        if (position != null) {
            activity.viewPager?.setCurrentItem(position)
            // Old checks are cleared before the default is set so only the new one stays; a null
            // checkedState skips the clear.
            activity.viewModel.checkedState.value?.clear()
            // Tab 0 checks item 3 and tab 1 checks item 5; other positions check no item.
            if (position == 0) {
                activity.viewModel.setItemChecked(3, true)
            } else if (position == 1) {
                activity.viewModel.setItemChecked(5, true)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
