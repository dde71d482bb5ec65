package app.cleanup.appmanager.size

import app.R
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.google.android.material.tabs.TabLayout
import host.cleanup.appmanager.AppManagerActivity
import app.util.codec.StringDecoder
import app.obfuscated.ObfuscatedTabSelectedListener
import app.obfuscated.oO0OoOo0

class TabSelectedListener(
    private val activity: AppManagerActivity,
) : ObfuscatedTabSelectedListener {
    // Shows the popup for the page in front unless it is already showing
    override fun o00Ooo0o(tab: TabLayout.Tab?) {
        val fragment = activity.pagerAdapter?.primaryFragment
        if (fragment is FrequentAppsFragment) {
            if (activity.popupWindow == null || !activity.popupWindow!!.isShowing()) {
                AppManagerActivity.showPopupMenu(
                    activity,
                    Base64KeyDecoder.decrypt2(byteArrayOf(), 98)
                )
            }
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

    override fun oOO00Oo(tab: TabLayout.Tab?) {
        val position = tab?.oO0OoOo0
        if (position != null) {
            activity.viewPager?.setCurrentItem(position)
            activity.viewModel.checkedState.value?.clear()
            if (position == 0) {
                activity.viewModel.setItemChecked(3, true)
            } else if (position == 1) {
                activity.viewModel.setItemChecked(5, true)
            }
        }
    }

    override fun ooO00(tab: TabLayout.Tab?) {
    }
}
