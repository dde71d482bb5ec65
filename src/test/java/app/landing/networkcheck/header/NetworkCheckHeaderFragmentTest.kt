/*
 * Shows scene 14 through ScenesManager in a container that carries the landing scene panel id,
 * then finds the NetworkCheckHeaderFragment it added there. It posts two devices to the
 * activity-scoped AdLog model. The header must show 2, so it has to observe the same model
 * instance the activity's provider returns.
 */
package app.landing.networkcheck.header

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.screen.model.StringPair
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkCheckHeaderFragmentTest {

    @Test
    fun wifiSceneHeaderCountsTheDevicesTheNetworkCheckLists() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The scene places its fragment in the view with this id, and the header is looked up by
        // it below.
        val container = FrameLayout(activity).apply { id = R.id.landing_scene_panel }
        activity.setContentView(container)

        // scene 14 of the catalogue puts its header into the result page's scene panel
        ScenesManager.getInstance().getScene(14)!!.showSceneFragment(activity, container, ScenesLandingStyle.values().first())
        shadowOf(Looper.getMainLooper()).idle()
        val header = activity.supportFragmentManager.findFragmentById(container.id) as NetworkCheckHeaderFragment

        // the devices the network check's page (same activity, same model) has found
        val model = ViewModelProvider(activity, NetworkCheckViewModelFactory())[AdLog::class.java]
        model.items.value = listOf(StringPair("192.168.1.2", "phone"), StringPair("192.168.1.3", "tv"))
        shadowOf(Looper.getMainLooper()).idle()
        // Two StringPair entries were posted, so the count text is 2.
        assertEquals("2", header.mBinding.txtSources.text.toString())
    }
}
