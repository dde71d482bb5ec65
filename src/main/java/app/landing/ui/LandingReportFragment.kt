/*
 * Shows the name of the current scene's first id in the header and lets a tap start that scene.
 * The ScenesViewModel is shared at activity scope, and the binding is cast to
 * CleanupHeaderBinding, so the report layout must produce that binding type.
 */
package app.landing.ui

import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.modules.scenes.databinding.CleanupHeaderBinding
import app.permission.autostart.common.EventReporter
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingReportFragment : SimpleBindingFragment(){

    override fun getLayoutId()= LayoutIds.scenes_fragment_landing_content_report

    override fun getViewModel(): UiEventViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        // A null or empty id list leaves sceneId null, so the header text is set to null and taps
        // do nothing.
        val sceneId = (mModel as ScenesViewModel).currentScene().loadSceneIds()?.firstOrNull();
        val sceneName = sceneId?.let { (mModel as ScenesViewModel).currentScene().getSceneName(it) };
        (mBinding as CleanupHeaderBinding).sceneNameText.text = sceneName
        (mBinding as CleanupHeaderBinding).sceneNameText.setOnClickListener {
            // The refresh report is sent only when that id is 19, and it goes out before the scene
            // starts.
            if (sceneId == 19) EventReporter.sendRefresh();
            sceneId?.run {
                ScenesManager.getInstance().startScene(requireContext(),sceneId)
            }
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
