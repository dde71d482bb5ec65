/*
 * Shows the clean-up header by copying the title and subtitle from the activity-scoped
 * ScenesViewModel state into the bound layout when the view is initialised.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import com.app.scenes.databinding.CleanupHeaderBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory

class LandingHeaderCleanFragment : SimpleBindingFragment() {
    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_landing_header_clean
    /**
     * Scoping to requireActivity() means this fragment gets the same ScenesViewModel instance as
     * the activity and any other fragment that asks it with this class.
     */
    override fun getViewModel(): UiEventViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * Casts assume the base class bound mBinding as CleanupHeaderBinding and mModel as
     * ScenesViewModel; any other type throws ClassCastException.
     */
    override fun initView() {
        (mBinding as CleanupHeaderBinding).title.text = (mModel as ScenesViewModel).state().title
        (mBinding as CleanupHeaderBinding).subtitle.text = (mModel as ScenesViewModel).state().subtitle

    }

    override fun initData() {
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }
}
