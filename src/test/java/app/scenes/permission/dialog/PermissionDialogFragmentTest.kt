/*
 * Shows the permission dialog on a plain FragmentActivity and checks the title it displays. It
 * then taps OK and checks that an activity was started whose data names the app's package, and
 * that the dialog has gone.
 */
package app.scenes.permission.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogFragmentTest {

    @Test
    fun okOpensTheLocationSettingsAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PermissionDialogFragment.newInstance("7", "location")
        // The dialog is shown through a fragment transaction that is not run at once, so the
        // looper must be idled before isAdded turns true.
        dialog.requestPermission(activity.supportFragmentManager, "7", "location")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        // the scene id and the text are stored under one hidden key, so the text is what shows
        assertEquals("location", dialog.requireDialog().findViewById<TextView>(R.id.title_view)!!.text.toString())

        dialog.requireDialog().findViewById<TextView>(R.id.ok_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent's data URI must have the package name as its whole scheme-specific
        // part, as a "package:" URI does.
        val settings = shadowOf(activity.application).nextStartedActivity
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        assertFalse(dialog.isAdded)
    }
}
