/*
 * A landing screen that picks its display style once, when it is constructed. It shows a top
 * banner, a toolbar and two panels that the activity-scoped view model's landing manager fills
 * using that style. Pressing system back and tapping the toolbar's navigation icon do the same
 * three steps: report an exit event through reportExit, navigate through ARouter, and finish the
 * host activity.
 */
package app.scenes.landing.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.AppProxy
import app.base.mvvm.BaseBindingFragment
import app.core.ad.scheduler.AdScheduler
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.scenes.databinding.ScenesFragmentLandingNewsBinding
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class ScenesLandingFragment : BaseBindingFragment<ScenesFragmentLandingNewsBinding,
        ScenesViewModel>() {
    /**
     * Fixed for the fragment's lifetime, so the scene panel and the landing panel always get the
     * same style.
     */
    private val landingStyle: ScenesLandingStyle

    /**
     * Candidates come from the enabled features, plus NEWS when tracking is not allowed, and one
     * is picked at random. For example, with speed and clean enabled and tracking allowed, the
     * list is [SPEED, CLEAN]. An empty list falls back to NEWS.
     */
    init {
        val styleList = arrayListOf<ScenesLandingStyle>()
        val scenes = ScenesManager.Companion
        if (scenes.instance.isSpeedEnabled()) {
            styleList.add(ScenesLandingStyle.SPEED)
        }
        if (scenes.instance.isCleanEnabled()) {
            styleList.add(ScenesLandingStyle.CLEAN)
        }
        if (!AppProxy.isTrackingAllowed()) {
            styleList.add(ScenesLandingStyle.NEWS)
        }
        landingStyle = styleList.randomOrNull() ?: ScenesLandingStyle.NEWS
    }
    override fun initView() {
        // The callback is created enabled, so system back runs BackPressCallback instead of the
        // default back handling.
        activity?.onBackPressedDispatcher?.addCallback(BackPressCallback())
        //获取顶部面板view
        val headBanner = mBinding.toolbarLayout.topPanel
        //设置背景图片
        val landingBack = AdScheduler.getLandingBackground(requireContext())
        // The background resource id comes from AdScheduler, not from the layout.
        headBanner.setBackgroundResource(landingBack)
        val toolbar = mBinding.toolbarLayout.toolbar
        toolbar.title = mModel.sceneItem().label
        // This mirrors BackPressCallback: reporting happens before navigation and finish, so the
        // landing manager's state is read while the fragment still exists.
        toolbar.setNavigationOnClickListener {
            reportExit(this)
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 93)).navigation()
            requireActivity().finish()
        }
        //加载场景面板
        mModel.landingManager().showSceneFragment(
            requireActivity(),mBinding.sceneContainer,landingStyle
        )
        //加载落地页加载状态view
        mModel.landingManager().showLanding(
            requireActivity(),mBinding.landingContainer,landingStyle
        )
    }

    override fun initData() {
    }


    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_landing_news


    /**
     * Scoping to the activity means other fragments in the same activity get this same view model
     * instance.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 59)
        }

        fun newInstance() = ScenesLandingFragment()

        /**
         * This builds the exit event's parameters from the landing manager's current state. Each
         * scene name is followed by a "+", so ids [a, b] give "NameA+NameB+". A styleCode of 202
         * adds a fixed value, 201 adds the joined names, and any other code adds neither. The
         * scene label and a fixed pair are always added before the event is sent.
         */
        fun reportExit(fragment: ScenesLandingFragment) {
            val scenesLandingViewModel = (fragment.mModel as ScenesViewModel).landingManager()
            val sceneItem = scenesLandingViewModel.getSceneState()
            val scenes = scenesLandingViewModel.sceneIds
            var sceneName = ""
            scenes.forEach {
                sceneName += "${scenesLandingViewModel.getSceneName(it)}+"
            }
            val exitMap = HashMap<String, String>()
            when(scenesLandingViewModel.styleCode){
                202 ->{
                    exitMap[TextDecoder.decode(byteArrayOf(), 90)] = StringDecoder.decode(byteArrayOf(), 40)
                }
                201->{
                    exitMap[TextDecoder.decode(byteArrayOf(), 50)] = sceneName
                }
            }
            exitMap[TextDecoder.decode(byteArrayOf(), 234)] = sceneItem.label
            exitMap[TextDecoder.decode(byteArrayOf(), 73)] = TextDecoder.decode(byteArrayOf(), 179)
            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 219), exitMap)
        }
    }

    inner class BackPressCallback: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportExit(this@ScenesLandingFragment)
            ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 232)).navigation()
            requireActivity().finish()
        }
    }
}
