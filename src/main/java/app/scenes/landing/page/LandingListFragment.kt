/*
 * Lists the landing page's next scenes as plain text rows built in code, one for each scene id
 * that the shared ScenesViewModel's landing manager returns. onCreateRootView creates the vertical
 * container and wraps it in a PlainBinding. initView then fills it, so initView must run after the
 * root view exists.
 */
package app.scenes.landing.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.databinding.PlainBinding
import app.landing.ui.LandingItemClickListener
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The landing page's list of the scenes offered after this one; a row hands its click to [LandingItemClickListener]. */
class LandingListFragment : SimpleBindingFragment() {
    private lateinit var list: LinearLayout

    override fun getLayoutId() = 0

    /**
     * The ViewModel comes from the activity's store, so this fragment shares one ScenesViewModel
     * with anything else that asks that store.
     */
    override fun getViewModel(): UiEventViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        mBinding = object : PlainBinding(list) {}
        return list
    }

    override fun initView() {
        val listener = LandingItemClickListener(this)
        // Clearing first keeps a repeated initView from adding duplicate rows.
        list.removeAllViews()
        // position is the index in sceneIds, not among the rows shown. For ids 3, 7 and 9 with
        // scene 7 unknown, rows appear for 3 and 9 with positions 0 and 2.
        for ((position, type) in (mModel as ScenesViewModel).landingManager().sceneIds.withIndex()) {
            val scene = ScenesManager.getInstance().getScene(type) ?: continue
            val row = TextView(requireContext())
            row.text = scene.getSceneState().label
            row.setOnClickListener { listener.onItemClick(it, position, scene) }
            list.addView(row)
        }
    }

    override fun initData() {
    }
}
