/*
 * Checks PermissionRequester.requestPermissions with one special permission the system refuses. It
 * should still report true to both consumers and send no error to RxJava's global handler. The
 * handler is swapped for one that collects errors and is cleared in finally, so other tests keep
 * RxJava's default handling.
 */
package app.network.throttle

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.screen.model.ValueConsumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    @Test
    fun aFailedSpecialRequestGoesOnWithTheOthersAndReachesNoGlobalHandler() {
        val errors = ArrayList<Throwable>()
        // Any error RxJava cannot deliver to a subscriber lands here, so an empty list means the
        // failure was handled inside the request chain.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            var special: Boolean? = null
            var granted: Boolean? = null
            // the special permission's name is hidden (""), and the system refuses a request for an empty name
            PermissionRequester.requestPermissions(activity, arrayOf(""), ValueConsumer { special = it }, ValueConsumer { granted = it })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, special)
            assertEquals(true, granted)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
