/*
 * Checks that NativeAdAdapter, registered for AdKey items in a MultiTypeAdapter, loads and shows
 * the native ad for its key when a RecyclerView binds the item. The test seeds the placement, puts
 * the list in an activity and drains the main looper. It then expects a LOAD_SUCCESS status and
 * the ad's "Ad" text inside the list.
 */
package app.ads.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.ads.model.AdKey
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdAdapterTest {

    /**
     * Collects TextView texts depth-first; non-text leaves add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aListItemShowsItsNativeAd() {
        // Without this entry the key "clean_feed" has no placement to load.
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("clean_feed", "", "pos_feed")))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = ArrayList<AdStatus>()
        // as the one-key-clean landing lists its ad
        val adapter = MultiTypeAdapter().apply {
            register(AdKey::class, NativeAdAdapter(activity, ValueConsumer { statuses.add(it) }))
            items = listOf(AdKey("clean_feed", null))
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // Items bind only once the list is attached and the looper below runs its layout pass.
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(statuses.toString(), statuses.contains(AdStatus.LOAD_SUCCESS))
        assertTrue(texts(list).toString(), texts(list).contains("Ad"))
    }
}
