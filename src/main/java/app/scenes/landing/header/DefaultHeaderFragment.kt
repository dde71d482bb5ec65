/*
 * Header fragment that shows the current scene's title and subtitle, read from a ScenesViewModel
 * that is shared across the hosting activity.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.BaseBindingFragment
import app.base.mvvm.UiEventViewModel
import app.scenes.R
import app.scenes.databinding.DefaultHeaderBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory

class DefaultHeaderFragment : BaseBindingFragment<DefaultHeaderBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_landing_header_default

    /**
     * Scoping the provider to requireActivity() hands every fragment of that activity using this
     * factory the same ScenesViewModel, so sceneInfo() matches theirs.
     */
    override fun getViewModel(): ScenesViewModel
        = ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        mBinding.tvTitle.text = mModel.sceneInfo().title
        mBinding.tvSubtitle.text = mModel.sceneInfo().subtitle
    }

    /**
     * Left empty because the header takes everything it shows from sceneInfo() in initView.
     */
    override fun initData() {
    }

}
