package permission.guide.page

import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    @Test
    fun aTapOnTheGuideClosesIt() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        activity.findViewById<android.view.View>(R.id.permission_guide_empty_view)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
