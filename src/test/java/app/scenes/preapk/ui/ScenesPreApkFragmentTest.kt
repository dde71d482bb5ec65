package app.scenes.preapk.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.cache.store.AppInfo
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.news.popup.TabsFragmentProvider
import app.screen.model.PairConsumer
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import popup.flow.scenes.FlowPopupArgs

@RunWith(RobolectricTestRunner::class)
class ScenesPreApkFragmentTest {

    /** A card about package files on storage, as the news cards about them are (none is in the tree). */
    private class PackageFilesCard : TabsFragmentProvider() {
        override fun getPopupType() = R.drawable.news_tp_pop_wifi
        override fun createPopupConfig() = ChatMessage(4, "Packages", "5 found", "", "Clean", "", "", "", "")
        override fun createPopupSections() = ItemGroup("", "", emptyList())
    }

    @Test
    fun packagesPromptShowsTheFirstFourFilesAndItsButtonGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(4, false))
        popup.showCard(PackageFilesCard().apply {
            pages = (1..5).map { AppInfo("app$it", "org.app$it", "/sdcard/app$it.apk", 0, null, 1, "") }
        })
        val answers = mutableListOf<Boolean>()
        val page = ScenesPreApkFragment().apply { pendingCallback = PairConsumer { _, go -> answers += go } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals("5 found", page.binding.tvContent.text.toString())
        assertEquals(4, page.binding.rvApps.adapter!!.itemCount)
        page.binding.btnAction.performClick()
        assertEquals(listOf(true), answers)
    }
}
