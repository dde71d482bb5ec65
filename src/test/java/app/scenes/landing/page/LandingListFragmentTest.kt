package app.scenes.landing.page

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LandingListFragmentTest {

    @Test
    fun aRowHandsItsClickToTheLandingListenerWhichEntersItsScene() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
        model.setSceneInfo(TypedMessage(4, null, "", "", ""))
        // the list style (201) offers the scenes picked next; 99 is in no catalogue and gets no row
        model.landingManager().styleCode = 0xC9
        model.landingManager().sceneIds = listOf(99, 29)
        val page = LandingListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView() as LinearLayout
        assertEquals(1, list.childCount)
        // the landing's listener reports the click twice (the landing's key, the scene at its place in the offered
        // ids), then enters scene 29 (BasicLandingStyle): it opens the ROM's auto-start settings and marks the scene
        // shown, which is reported once more
        val clickedAt = System.currentTimeMillis()
        ShadowLog.clear()
        list.getChildAt(0).performClick()
        assertEquals(3, ShadowLog.getLogsForTag("EventDispatcher").size)
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ScenesManager.getInstance().getScene(29)!!.getSceneState().lastShownTime >= clickedAt)
    }
}
