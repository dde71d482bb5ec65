package app.about.feed

import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.analytics.throttle.AppProxy
import app.base.ui.route.RouteServiceHolder
import app.browser.webview.RouteNavigator
import app.lib.core.feature.flag.state.FeatureState
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.openlib.ui.about.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenFeedTaskTest {

    @Test
    fun theAboutPagesFeedbackEntryPassesTheAppsIdsToTheFeedbackPageAndStopsOnItsHiddenRoute() {
        FeatureState.getInstance().enabled = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AboutFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = page.requireView()
        assertEquals("Feedback", root.findViewById<TextView>(R.id.about_title).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.about_title).visibility)

        // the ids as an Application hands them over
        val config = AppProxy.config
        AppProxy.config = AppProxy.Config().apply { appId = "app-7"; token = "tok-8"; secondaryId = "sec-9" }
        try {
            // the feedback page's route is a hidden string: ARouter refuses it after the params are handed on
            root.findViewById<View>(R.id.customer).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            AppProxy.config = config
        }
        assertFalse(FeatureState.getInstance().enabled)
        // the page's params went ahead of it (under a hidden key, ""): the ids, base64url-encoded in its path;
        // their names and the separator are hidden strings (""), so the ids follow bare "="s
        val params = RouteServiceHolder.instance!!.getParams<RouteNavigator.RouteParams>("")!!
        assertEquals("=app-7=tok-8=sec-9", String(Base64.decode(params.path, Base64.URL_SAFE)))
    }
}
