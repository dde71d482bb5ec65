package app.scenes.landing.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.ui.base.BaseFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The landing page's list of the scenes offered after this one; a row starts its scene. */
class LandingListFragment : BaseFragment() {
    private lateinit var list: LinearLayout

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        return list
    }

    override fun initView() {
        val model = ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
        list.removeAllViews()
        for (type in model.landingManager().sceneIds) {
            val scene = ScenesManager.getInstance().getScene(type) ?: continue
            val row = TextView(requireContext())
            row.text = scene.getSceneState().label
            row.setOnClickListener {
                scene.enterScene(requireActivity())
                requireActivity().finish()
            }
            list.addView(row)
        }
    }

    override fun initData() {
    }
}
