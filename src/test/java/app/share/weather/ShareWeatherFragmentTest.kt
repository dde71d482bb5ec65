/*
 * Shows ShareWeatherFragment for a city, with a realtime reading set in WeatherStore. It checks
 * the city and rounded temperature the card shows, that the QR image stays empty, and that the
 * session button has a listener. It also checks that the city survives an activity recreate.
 */
package app.share.weather

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core.weather.base.data.store.Resource
import app.core.weather.base.data.store.WeatherStore
import com.weather.app.android.client.model.WeatherWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareWeatherFragmentTest {

    @Test
    fun theCardShowsCityAndTemperatureWithoutTheQrCodeItsHiddenLevelCannotDraw() {
        // The reading is set before the card is shown. 21.6 must show as "22°", so the temperature
        // is rounded to the nearest degree, not cut off.
        WeatherStore.realtime.value = Resource(0, WeatherStore.Realtime(21.6f, "CLEAR_DAY", "Sunny", ""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ShareWeatherFragment(WeatherWrap("Hangzhou"))
        card.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        // the QR code's error-correction level is "" (ShareWeatherFragment.kt:63): ZXing has no such level, no code is drawn
        assertNull(card.mBinding.ivShareQrcode.drawable)
        assertEquals("Hangzhou", card.mBinding.cityText.text.toString())
        assertEquals("22°", card.mBinding.temperatureText.text.toString())
        assertTrue(card.mBinding.shareSession.hasOnClickListeners())
    }

    @Test
    fun theCardKeepsItsCityWhenTheScreenTurns() {
        WeatherStore.realtime.value = Resource(0, WeatherStore.Realtime(21.6f, "CLEAR_DAY", "Sunny", ""))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ShareWeatherFragment(WeatherWrap("Hangzhou")).show(controller.get().supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity. The dialog is found again by its "share"
        // tag, and the restored instance must still show the city.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val card = controller.get().supportFragmentManager.findFragmentByTag("share") as ShareWeatherFragment
        assertEquals("Hangzhou", card.mBinding.cityText.text.toString())
    }
}
