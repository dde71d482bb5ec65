package app.scenes.landing.header

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.util.FileUtils
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingHeaderReportFragmentTest {

    @Test
    fun speedScenesResultShowsTheJunkReport() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
        model.setSceneInfo(TypedMessage(12, null, "", "", ""))
        val manager = ScenesManager.getInstance()
        val total = manager.totalBytes
        manager.totalBytes = 3L * 1024 * 1024
        try {
            // the result page puts the scene's panel into its container (ScenesLandingFragment.initView); for a
            // returning user the speed scene (12) shows its report header
            val container = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(container)
            manager.getScene(12)!!.showSceneFragment(activity, container, ScenesLandingStyle.SPEED)
            activity.supportFragmentManager.executePendingTransactions()
            assertTrue(activity.supportFragmentManager.findFragmentById(container.id) is LandingHeaderReportFragment)

            // the junk found, and its score: 3 MB of the first 8 MB band is 4 of 10
            val junk = activity.findViewById<TextView>(R.id.tv_junk_size).text.toString()
            assertEquals(FileUtils.formatSizeValue(3L * 1024 * 1024) + FileUtils.formatSizeUnit(3L * 1024 * 1024), junk)
            assertEquals("4", activity.findViewById<TextView>(R.id.tv_temperature).text.toString())
            // it offers the scene recommended last; none was picked here
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_top_scene).visibility)
        } finally {
            manager.totalBytes = total
        }
    }
}
