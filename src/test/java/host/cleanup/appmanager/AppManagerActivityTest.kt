package host.cleanup.appmanager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    @Test
    fun opensItsViewsThenStopsAtTheHiddenTitleColour() {
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java)
        // Color.parseColor("") (AppManagerActivity.kt:116): the toolbar's title colour is a hidden string
        val failure = runCatching { controller.create() }.exceptionOrNull()
        assertTrue(failure.toString(), failure!!.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" })
        val activity = controller.get()
        // up to there the screen is laid out and its model loaded (no user app: nothing to list)
        assertEquals(View.VISIBLE, activity.findViewById<EditText>(R.id.search).visibility)
        assertTrue(AppManagerActivity.getViewModel(activity).selections.value!!.isEmpty())
    }

    @Test
    fun anInstalledAppStopsTheListAtFileInfosHiddenId() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes"; sourceDir = "/data/app/notes.apk" }
        })
        // each app becomes a FileInfo, whose init parses a hidden string as a UUID (FileInfo.kt:25)
        val failure = runCatching { Robolectric.buildActivity(AppManagerActivity::class.java).create() }.exceptionOrNull()
        assertTrue(failure.toString(), generateSequence(failure) { it.cause }.any { it is IllegalArgumentException && it.stackTrace.any { e -> e.className.endsWith("FileInfo") } })
    }
}
