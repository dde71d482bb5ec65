/*
 * Tests the sign-in helper's fallback to the social SDK, and the PNG saver. The SDK singleton
 * answers logins with whatever loginAnswer holds. The first test relies on the not-signed-in
 * answer, switches it to success for one attempt, and restores it in finally so later tests see
 * that answer again.
 */
package app.wechat.login

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.wxsdk.callback.PngBitmapSaver
import com.vimedia.social.BaseResponse
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeChatLoginHelperTest {

    /**
     * Idles the main looper 40 times with 25 ms sleeps in between, about one second in all, giving
     * work on other threads time to post its results back.
     */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun signInFallsBackToTheSdkWhichAnswersNotSignedInUnlessTold() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = WeChatLoginHelper.getInstance()

        // the user-info request fails (its URL is a hidden string), so the SDK is asked
        helper.startLogin(activity, true)
        settle()
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast())
        // When the SDK refuses, no pending result is kept.
        assertNull(helper.pendingResults.value)

        val sdk = SocialManager.getInstance()
        sdk.loginAnswer = BaseResponse(SocialManager.SUCCESS, null)
        try {
            helper.startLogin(activity, true)
            settle()
            assertNotNull(helper.pendingResults.value)
        } finally {
            sdk.loginAnswer = BaseResponse(SocialManager.NOT_SIGNED_IN, "not signed in")
        }
    }

    @Test
    fun pngSaverWritesTheBitmapAndEmitsItsPath() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val path = File(activity.cacheDir, "share.png").path
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // PngBitmapSaver is passed to Observable.create as the subscribe action. blockingFirst
        // waits for its first emission, which must be the path it wrote to, and the file must then
        // be non-empty.
        assertEquals(path, Observable.create(PngBitmapSaver<Any>(path, bitmap)).blockingFirst())
        assertTrue(File(path).length() > 0)
    }
}
