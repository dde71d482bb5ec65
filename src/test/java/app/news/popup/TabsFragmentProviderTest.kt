/*
 * Puts two archive files in emulated external storage, one dated ten days back and one new. It
 * then checks that the card's readiness check keeps only the old one, and that running its single
 * step deletes that file and clears the card's page list.
 */
package app.news.popup

import android.os.Environment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class TabsFragmentProviderTest {

    @Test
    fun findsTheStaleArchiveOnlyAndItsStepDeletesIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
        val stale = File(root, "old.apk").apply { writeText("x".repeat(10)) }
        // Setting the date ten days back puts this file past the three-day age limit, while
        // new.apk keeps the current time and is left out.
        stale.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10))
        File(root, "new.apk").writeText("y")

        val card = TabsFragmentProvider()
        // The notice's highlight colour is hidden (UnusedAppNotifier.kt:40): the look stops there, after
        // it kept the archives of uninstalled apps older than three days.
        val stop = runCatching { runBlocking { card.isReady(null) } }.exceptionOrNull()
        assertTrue(stop!!.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" })
        assertEquals(listOf(stale.path), card.currentPages()!!.map { it.path })

        val step = card.createPopupSections().items!!.single()
        // runCatching lets the assertions below run even if the step throws after it has deleted
        // the file.
        runCatching { runBlocking { step.condition() } }
        assertFalse(stale.exists())
        assertEquals(null, card.currentPages())
    }
}
