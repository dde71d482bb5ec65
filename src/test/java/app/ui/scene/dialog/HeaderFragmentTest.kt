/*
 * Tests the hotspot result header in two ways. The first shows it through scene 15's landing in an
 * activity whose WifiApViewModel already holds a started hotspot's name and password. The second
 * drives ResultHandler directly, checking how it turns a write-settings result code into the
 * model's loading flag. The first test takes its model from the activity's ViewModelProvider, so
 * any fragment of that activity asking for the same class gets this same instance.
 */
package app.ui.scene.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.arch.core.mvvm.livedata.Event
import app.databinding.HeaderBinding
import app.net.tether.hotspot.WifiHotspot
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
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

        // the hotspot share scene (15) puts its landing header into the result page's panel
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ScenesManager.getInstance().getScene(15)!!.showLanding(activity, container, ScenesLandingStyle.SPEED)
        // Runs the landing's pending transaction now, so findFragmentById can see the header.
        activity.supportFragmentManager.executePendingTransactions()
        val header = activity.supportFragmentManager.findFragmentById(container.id) as HeaderFragment

        val binding = header.viewBinding() as HeaderBinding
        // endsWith leaves room for a label in front of the value.
        assertTrue(binding.ssidText.text.endsWith("HomeAp"))
        assertTrue(binding.passwordText.text.endsWith("secret-123"))
        assertTrue(binding.root.isEnabled)
    }

    @Test
    fun writeSettingsResultSetsTheGrant() {
        val model = WifiApViewModel()
        val handler = ResultHandler(model)

        handler.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        // RESULT_OK maps to true and RESULT_CANCELED to false. The flag holds a wrapper, hence the
        // second .value.
        assertEquals(true, model.loadingFlag.value?.value)
        handler.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertEquals(false, model.loadingFlag.value?.value)
    }
}
