/*
 * Header fragment that plays a Lottie animation and shows the scene's title and subtitle from the
 * activity-scoped ScenesViewModel. After filling the text, it may override the header layout's
 * height depending on the scene type and a ScenesManager flag.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.BaseBindingFragment
import app.base.mvvm.UiEventViewModel
import app.scenes.R
import app.scenes.databinding.SpeedHeaderBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SpeedHeaderFragment : BaseBindingFragment<SpeedHeaderBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_landing_header_speed

    /**
     * Same activity-scoped lookup as the default header, so both read one shared scene.
     */
    override fun getViewModel(): ScenesViewModel
        = ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        val lottieProcess = mBinding.lottieProcess

        lottieProcess.setAnimation(StringDecoder.decode(byteArrayOf(), 167))
        lottieProcess.speed = 1f
        // Lottie counts repeats after the first play, so a value of 1 runs the animation twice.
        lottieProcess.repeatCount = 1
        lottieProcess.playAnimation()

        mBinding.tvTitle.text = mModel.sceneInfo().title
        mBinding.tvSubtitle.text = mModel.sceneInfo().subtitle
        // Scene type 10 with the Wq switch disabled gets a fixed header height
        if (mModel.sceneInfo().type == 10 && ScenesManager.getInstance().isWqDisable()) {
            val params = mBinding.headerLayout.layoutParams
            // LayoutParams.height is in pixels, not dp, so the on-screen size of 300 depends on
            // screen density.
            params.height = 300
            mBinding.headerLayout.layoutParams = params
            mBinding.headerLayout.requestLayout()
        }
    }

    override fun initData() {
    }

}
