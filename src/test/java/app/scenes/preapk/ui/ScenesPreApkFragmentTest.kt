/*
 * Gives an AdLoadViewModel a card whose pages hold five AppInfo archives, then attaches a
 * ScenesPreApkFragment. It checks that the fragment's list shows four rows and that its action
 * button reports true through the pending callback.
 */
package app.scenes.preapk.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.cache.store.AppInfo
import app.news.popup.TabsFragmentProvider
import app.screen.model.PairConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import popup.flow.scenes.FlowPopupArgs

@RunWith(RobolectricTestRunner::class)
class ScenesPreApkFragmentTest {

    @Test
    fun packagesPromptShowsTheFirstFourFilesAndItsButtonGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(4, false))
        // the installer-packages card, once its lookup has found five archives
        popup.showCard(TabsFragmentProvider().apply {
            // Five entries, app1.apk to app5.apk. The page must cap its list at four, so a fifth
            // row would fail the count below.
            pages.set((1..5).map { AppInfo("app$it", "org.app$it", "/sdcard/app$it.apk", 0, null, 1, "") })
        })
        val answers = mutableListOf<Boolean>()
        // The callback is set before the commit, so it is in place before any click. Only its
        // second argument, the go-on flag, is recorded.
        val page = ScenesPreApkFragment().apply { pendingCallback = PairConsumer { _, go -> answers += go } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(4, page.binding.rvApps.adapter!!.itemCount)
        page.binding.btnAction.performClick()
        assertEquals(listOf(true), answers)
    }
}
