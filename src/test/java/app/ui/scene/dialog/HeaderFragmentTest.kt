package app.ui.scene.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.arch.core.mvvm.livedata.Event
import app.databinding.HeaderBinding
import app.net.tether.hotspot.WifiHotspot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderFragmentTest {

    @Test
    fun headerShowsTheStartedHotspotsNameAndPassword() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[WifiApViewModel::class.java]
        model.toastEvent.setValue(Event.Success(WifiHotspot.HotspotConfig("HomeAp", "secret-123")))

        val header = HeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()

        val binding = header.viewBinding() as HeaderBinding
        assertTrue(binding.ssidText.text.endsWith("HomeAp"))
        assertTrue(binding.passwordText.text.endsWith("secret-123"))
        assertTrue(binding.root.isEnabled)
    }

    @Test
    fun writeSettingsResultSetsTheGrant() {
        val model = WifiApViewModel()
        val handler = ResultHandler(model)

        handler.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        assertEquals(true, model.loadingFlag.value?.value)
        handler.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertEquals(false, model.loadingFlag.value?.value)
    }
}
