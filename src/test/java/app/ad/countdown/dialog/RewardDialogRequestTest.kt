/*
 * Checks that asking for the award dialog through the games' AdLoader with no network neither
 * shows the dialog nor delivers a result. Instead a toast carries the network error string.
 */
package app.ad.countdown.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardDialogRequestTest {

    /**
     * Gathers TextView texts depth-first; on the toast's view the comparison expects exactly that
     * one text.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun gameRequestsARewardDialogOnlyWithANetwork() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<Int>()
        val dialog = AwardDialogFragment.newInstance(1f)

        // the games' dialog requester (their view models hold one per page)
        with(AdLoader(activity)) {
            // loadAd is reached only inside the AdLoader scope that with supplies; the lambda
            // would collect any result the dialog emits.
            dialog.loadAd(activity.supportFragmentManager, "award") { results.add(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // the network check looks the connectivity service up by a hidden name: it reads as no network
        assertTrue(!dialog.isAdded && results.isEmpty())
        val toast = ShadowToast.getLatestToast()
        assertEquals(
            listOf(activity.getString(R.string.network_cnn_err)),
            texts(toast.view!!)
        )
    }
}
