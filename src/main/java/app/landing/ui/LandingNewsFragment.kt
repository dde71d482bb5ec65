/*
 * Attaches a news page inside the landing screen's content area and reports that it was shown. The
 * ScenesViewModel is taken from the activity, so it is shared with the other landing fragments,
 * and the factory only matters when the model is first created.
 */
package app.landing.ui

import app.util.codec.StringDecoder
import androidx.lifecycle.ViewModelProvider
import app.analytics.throttle.EventDispatcher
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.fragment.pager.PagerHost
import app.prefs.FragmentNavigator
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R.id as ViewIds
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.util.codec.StringDecoder as StringDecryptorRoot
import java.util.HashMap

class LandingNewsFragment : SimpleBindingFragment(){

    override fun getLayoutId()= LayoutIds.scenes_fragment_landing_content_news

    override fun getViewModel(): UiEventViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        // The pager host may return null; in that case nothing is attached and no event is sent.
        val fragment = PagerHost.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 89))
        fragment?.run {
            // Using the child fragment manager ties the attached page's lifecycle to this fragment
            // rather than to the activity.
            FragmentNavigator.navigate(this@LandingNewsFragment.childFragmentManager,this, ViewIds.landing_content_news,StringDecryptorRoot.decrypt(byteArrayOf(), 41))
            //上报事件
            (getMModel() as ScenesViewModel).currentScene().getSceneItem().also {
                // The event carries the current scene item's label plus two fixed decoded values.
                val eventData = HashMap<String,String>()
                eventData[StringDecoder.decode(byteArrayOf(), 195)] = StringDecoder.decode(byteArrayOf(), 241)
                eventData[StringDecryptorRoot.decrypt(byteArrayOf(), 46)] = it.label
                eventData[StringDecryptorRoot.decrypt(byteArrayOf(), 28)] = StringDecoder.decode(byteArrayOf(), 7)
                EventDispatcher.onEvent(StringDecryptorRoot.decrypt(byteArrayOf(), 199),eventData)
            }
        }
    }

    /**
     * Nothing is loaded here; all the work happens in initView.
     */
    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
