/*
 * Sets up an AdLoadViewModel for flow 3 with an installer-package card whose page reference
 * already holds an AppInfo, then shows PreInstallFragment for that card. It checks that the
 * archive path is displayed and that the button reports go = true to the callback.
 */
package app.ui.scenes.preappinstall

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.cache.store.AppInfo
import app.news.popup.ScreenFactory
import app.screen.model.PairConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import popup.flow.scenes.FlowPopupArgs

@RunWith(RobolectricTestRunner::class)
class PreInstallFragmentTest {

    /**
     * Each call builds its own activity, so the view model and the fragment are fresh for each
     * card. The callback is set before commitNow, so it is in place by the time the fragment's
     * view is created.
     */
    private fun show(card: ScreenFactory, answers: MutableList<Boolean>): PreInstallFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(3, false))
        popup.showCard(card)
        val page = PreInstallFragment().apply { onCompleteCallback = PairConsumer { _, go -> answers += go } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun installPromptShowsThePackageAndItsButtonGoesOn() {
        // the installer-package card, once its lookup has found the package's archive
        val card = ScreenFactory("org.demo").apply {
            // Setting the reference directly stands for the lookup having finished, so the path is
            // already there when the page is built.
            pageRef.set(AppInfo("Demo", "org.demo", "/sdcard/Download/demo.apk", 0, null, 10, "10 B"))
        }
        val answers = mutableListOf<Boolean>()
        val page = show(card, answers)
        assertEquals("/sdcard/Download/demo.apk", page.binding.pathView.text.toString())
        page.binding.button.performClick()
        assertEquals(listOf(true), answers)
    }
}
