package app.ads.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ad.loader.impl.AdLoader
import app.scenes.anim.ui.ScenesAnimFragment
import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import popup.flow.scenes.FlowPopupArgs

/** The pages a popup scene steps through; each calls its `done` when the user may go on. */
class PopupScene(val args: FlowPopupArgs) {

    /** The scene's first ad page (the flow's first step ad). */
    fun createAdFragment(done: () -> Unit): Fragment = AdPage(args.stepAdName1.orEmpty(), done)

    fun createAnimFragment(done: () -> Unit): Fragment =
        ScenesAnimFragment().apply { onSceneResult = ValueConsumer { done() } }

    /** The result page's ad (the flow's second step ad). */
    fun createResultFragment(done: () -> Unit): Fragment = AdPage(args.stepAdName2.orEmpty(), done)

    /** A page filled by the ad [placement]; [done] runs once the ad is closed or fails. */
    class AdPage(private val placement: String, private val done: () -> Unit) : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onViewCreated(view: View, state: Bundle?) {
            AdLoader.instance.loadAdIntoView(placement, view as ViewGroup, viewLifecycleOwner, ValueConsumer { entry ->
                if (entry == null || entry.status == AdStatus.CLOSE || entry.status == AdStatus.ERROR) done()
            })
        }
    }
}
