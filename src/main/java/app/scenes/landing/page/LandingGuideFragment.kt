package app.scenes.landing.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.ui.base.BaseFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The landing page's guide to the next scene offered: its icon, its name and a button that starts it. */
class LandingGuideFragment : BaseFragment() {
    private lateinit var icon: ImageView
    private lateinit var name: TextView
    private lateinit var button: Button

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        icon = ImageView(inflater.context)
        name = TextView(inflater.context)
        button = Button(inflater.context)
        root.addView(icon)
        root.addView(name)
        root.addView(button)
        return root
    }

    override fun initView() {
        val model = ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
        val landing = model.landingManager()
        val next = landing.sceneIds.firstOrNull()?.let { ScenesManager.getInstance().getScene(it) } ?: landing
        icon.setImageResource(next.getGuideIconRes())
        name.text = next.getSceneState().label
        button.text = next.getSceneState().description
        button.setOnClickListener {
            next.enterScene(requireActivity())
            requireActivity().finish()
        }
    }

    override fun initData() {
    }
}
