package app.ad.reward

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ad.dialog.open.OpenAdDialog
import ad.dialog.open.StateConsumer
import ad.source.request.AdRequest
import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.ads.cache.holder.AdEntry
import app.screen.model.Result2
import cn.wpandroideb.lictsalloy.vs.R
import com.airbnb.lottie.LottieCompositionFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdLoaderTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun rewardAdOpensTheAdDialogUntilItsTemplateAnimation() {
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("reward_video", "", "pos_reward")))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // an earlier test's failed Lottie load of a hidden name may still be cached and would fail this one at once
        LottieCompositionFactory.clearCache(activity)
        val got = ArrayList<AdStatus>()

        AdLoader.requestAd("reward_video", activity.supportFragmentManager) { got.add(it) }
        // the full-screen template's animation is a hidden asset name: Lottie fails on it (its load
        // runs on Lottie's own thread, so the looper runs until the failure arrives; a loaded machine may take long)
        val stop = assertThrows(IllegalStateException::class.java) {
            val end = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        }
        assertEquals("Unable to parse composition", stop.message)

        // up to there: the ad dialog shows the loaded ad in the template, the game heard of the load
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OpenAdDialog>().single()
        val ad = dialog.requireDialog().findViewById<ViewGroup>(R.id.open_ad_container)!!
        assertTrue(texts(ad).toString(), texts(ad).contains("Ad"))
        assertNotNull(dialog.requireDialog().findViewById<View>(R.id.ads_full_action))
        assertTrue(got.toString(), got.contains(AdStatus.LOAD_SUCCESS))

        // once the ad shows, its close button closes the dialog, which is not cancelable
        StateConsumer<AdEntry<AdRequest>>(dialog).accept(AdEntry(AdRequest("reward_video"), AdStatus.SHOW, ""))
        dialog.binding.closeView.performClick()
        idle()
        assertFalse(dialog.isAdded)
        // and the game hears that the shown ad closed, not that it failed
        assertEquals(AdStatus.CLOSE, got.last())
    }
}
