package app.share.weather

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core.weather.base.data.store.Resource
import app.core.weather.base.data.store.WeatherStore
import com.weather.app.android.client.model.WeatherWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareWeatherFragmentTest {

    @Test
    fun theCardStopsOnItsQrCodesHiddenErrorCorrectionLevel() {
        WeatherStore.realtime.value = Resource(0, WeatherStore.Realtime(21.6f, "CLEAR_DAY", "Sunny", ""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ShareWeatherFragment(WeatherWrap("Hangzhou"))
        // the card's QR code is drawn first; its error-correction level is "" (ShareWeatherFragment.kt:55)
        val stop = assertThrows(IllegalArgumentException::class.java) {
            card.show(activity.supportFragmentManager, "share")
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.", stop.message)
    }
}
