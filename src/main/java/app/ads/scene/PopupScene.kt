package app.ads.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.loader.impl.AdLoader
import app.ads.popup.AdLoadViewModel
import app.ads.popup.AdStatusHandler
import app.ads.popup.FragmentResultHandler2
import app.ads.popup.StatusOwner
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.ads.popup.ResultDispatcher
import app.ads.popup.StateInitializer
import app.ui.overlay.holder.ViewGroupHost
import app.scenes.anim.ui.ScenesAnimFragment
import app.screen.model.ValueConsumer
import app.news.NewsPopupBase
import app.scenes.result.ScenesResultFragment
import app.scenes.task.ui.TaskFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import popup.flow.scenes.FlowPopupArgs

/** The pages a popup scene steps through; each calls its `done` when the user may go on. */
class PopupScene(val args: FlowPopupArgs) {

    /** The news card whose steps and result the scene shows, when the flow hands one in (`AdLoadViewModel.showCard`). */
    var card: NewsPopupBase? = null

    /** The scene's first ad page (the flow's first step ad). */
    fun createAdFragment(done: () -> Unit): Fragment = AdPage(args.stepAdName1.orEmpty(), done)

    /** The scene's middle page: the card's steps, or else the scene animation. */
    fun createAnimFragment(done: () -> Unit): Fragment =
        if (card != null) TaskFragment().apply { resultCallback = FragmentResultHandler2(Continuation<Boolean?>(EmptyCoroutineContext) { done() }) }
        else ScenesAnimFragment().apply { onSceneResult = ValueConsumer { done() } }

    /** The result page: the card's result, or else the flow's second step ad. */
    fun createResultFragment(done: () -> Unit): Fragment =
        if (card != null) ScenesResultFragment().apply { dismissCallback = { _, _ -> done() } }
        else AdPage(args.stepAdName2.orEmpty(), done)

    /**
     * A page of the popup filled by the ad [placement]; [done] runs once the ad is closed or fails. The placement rides
     * in the arguments, so the page made again on restore shows its ad; the popup made again hands its steps new pages.
     */
    class AdPage() : Fragment() {
        private var done: () -> Unit = {}
        constructor(placement: String, done: () -> Unit) : this() { arguments = Bundle().apply { putString("placement", placement) }; this.done = done }
        private val placement: String get() = arguments?.getString("placement").orEmpty()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)

        /**
         * Loads the ad in the native template with the popup's extras ([StateInitializer]); each status is reported
         * with the popup's params ([ResultDispatcher]), and then ([AdStatusHandler]) the popup page's loading view
         * goes once the ad shows, and the page ends when the ad is closed or fails.
         */
        override fun onViewCreated(view: View, state: Bundle?) {
            val model = ViewModelProvider(requireActivity()).get(AdLoadViewModel::class.java)
            val owner = StatusOwner(requireParentFragment() as PopupScenesFragment)
            AdLoader.instance.loadAd(placement, ViewGroupHost(view as ViewGroup), viewLifecycleOwner, StateInitializer<Any>(model),
                ResultDispatcher<Any>(model, placement, AdStatusHandler<Any>(owner, Continuation(EmptyCoroutineContext) { done() })))
        }
    }
}
